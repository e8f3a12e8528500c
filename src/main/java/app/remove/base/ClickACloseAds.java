package app.remove.base;

import android.app.Activity;

import androidx.activity.ComponentActivity;

/** Hears a full-screen ad of AdsService being shown and closed. */
public interface ClickACloseAds {
    void shownAd(Activity activity);

    void onCloseAds(Activity activity, Class<? extends ComponentActivity> nextActivity);
}
