package app.remove.base;

/** Hears that the user earned the reward of a rewarded ad shown by AdsService. */
public interface OnAdReward {
    void onAdReward();
}
