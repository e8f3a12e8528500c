package app.remove.base;

import android.app.Activity;

/** Told when a rewarded ad can't be shown to a free user, who may be offered the subscription instead. */
public interface NonProUserListener {
    void onNonProUser(Activity activity);
}
