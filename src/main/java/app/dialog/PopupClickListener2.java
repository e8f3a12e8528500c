/*
 * Dispatches a click by kind to one of three actions on the object in target. Kind 0 cancels an
 * EnhanceAnnouncementDialog. Kind 1 handles a tap on the home tutorial spotlight by calling
 * openAddPhoto, hiding the tutorial and marking it complete through HomeViewModel. Every other
 * value opens the rate dialog from SettingActivity. The two analytics branches share the lazily
 * created FirebaseAnalytics instance in AnalyticsHolder.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import app.media.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import analytics.AnalyticsHolder;
import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.home.handlers.HomeViewModel;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class PopupClickListener2 implements View.OnClickListener {
    /**
     * Only 0 and 1 match their own cases; every other value takes the SettingActivity branch and
     * casts target to SettingActivity.
     */
    public final int kind;
    public final Object target;

    public PopupClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EnhanceAnnouncementDialog enhanceAnnouncementDialog = (EnhanceAnnouncementDialog) this.target;
                Intrinsics.checkNotNullParameter(enhanceAnnouncementDialog, "this$0");
                // getDialog is null when the fragment has no dialog, in which case the click does
                // nothing. Unlike dismiss, cancel runs the fragment's onCancel and so
                // onCancelListener.
                Dialog dialog = enhanceAnnouncementDialog.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            case 1:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Bundle bundle = new Bundle();
                // Lazily create the shared analytics instance.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Rechecked under the lock so that two threads which both saw null create
                        // a single instance.
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.ensureInitialized();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_SPOTLIGHT", bundle, false, true, null);
                // openAddPhoto runs before the tutorial is hidden. Unlike the dismiss branches,
                // this branch does not call dismissTutorial; it only launches
                // TutorialCompleteTask.
                homeActivity.openAddPhoto();
                homeActivity.hideTutorial();
                HomeViewModel viewModel = homeActivity.getViewModel();
                // Launched in viewModelScope, so the task is cancelled if the view model is
                // cleared before it finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel.TutorialCompleteTask(viewModel, null));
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
                firebaseAnalytics2.a.c(null, "SETTING_CLICK_RATE", bundle2, false, true, null);
                // A new RateAppDialogFragment is created on each click and added under the tag
                // RatingDialogFragment.
                new RateAppDialogFragment().show(settingActivity.getSupportFragmentManager(), "RatingDialogFragment");
                return;
        }
    }
}
