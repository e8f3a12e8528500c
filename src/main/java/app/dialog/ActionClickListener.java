/*
 * Runs one of three click actions chosen by kind on the object held in target. Kind 0 confirms and
 * dismisses an EnhanceAnnouncementDialog, kind 1 closes the home tutorial and marks it complete
 * through HomeViewModel, and any other value opens the share dialog from SettingActivity. Both
 * non-zero branches create the static AnalyticsHolder.analytics under AnalyticsHolder.lock on
 * first use, then hand it an event name with an empty Bundle.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import app.media.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import analytics.AnalyticsHolder;
import kotlin.Unit;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.functions.Function0;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.home.handlers.HomeViewModel;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own cases; any other value, negative ones included, takes the
     * SettingActivity branch.
     */
    public final int kind;
    /**
     * Must match the type that its kind casts to, or the first click throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EnhanceAnnouncementDialog enhanceAnnouncementDialog = (EnhanceAnnouncementDialog) this.target;
                Intrinsics.checkNotNullParameter(enhanceAnnouncementDialog, "this$0");
                // Null when no confirm callback was set; the dialog is dismissed either way.
                Function0<Unit> function0 = enhanceAnnouncementDialog.onConfirmListener;
                if (function0 != null) {
                    function0.invoke();
                }
                // This uses dismiss rather than cancel, so onCancel and onCancelListener do not
                // run after a confirm.
                enhanceAnnouncementDialog.dismiss();
                return;
            case 1:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Bundle bundle = new Bundle();
                // Lazily create the shared analytics instance.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Rechecked under the lock so that two threads which both saw null create
                        // only one instance.
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.ensureInitialized();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", bundle, false, true, null);
                homeActivity.hideTutorial();
                HomeViewModel viewModel = homeActivity.getViewModel();
                // The task runs in viewModelScope, so it is cancelled if the view model is cleared
                // first; it is launched before dismissTutorial is called on the same view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel.TutorialCompleteTask(viewModel, null));
                homeActivity.getViewModel().dismissTutorial();
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle2 = new Bundle();
                // Lazily create the shared analytics instance.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp2 = FirebaseApp.getInstance();
                            firebaseApp2.ensureInitialized();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp2.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.a.c(null, "SETTING_CLICK_SHARE", bundle2, false, true, null);
                // A new ShareAppDialog is created on each click and added under the tag
                // ShareDialogFragment.
                new ShareAppDialog().show(settingActivity.getSupportFragmentManager(), "ShareDialogFragment");
                return;
        }
    }
}
