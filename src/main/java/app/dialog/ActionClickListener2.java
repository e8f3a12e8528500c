/*
 * Single click listener shared by three screens. The mode given at construction picks the branch
 * and the type that the stored target is cast to: 0 for the download-limit sheet's subscribe
 * button, 1 for the enhance screen's 2x zoom button, and any other value for the settings screen's
 * terms link. Every branch makes sure AnalyticsHolder has its shared instance and passes a fixed
 * event name with a bundle to that instance's a.c, alongside the screen's own action. A target
 * whose type does not match the mode only fails, with ClassCastException, when the view is
 * clicked.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import androidx.core.os.BundleKt;
import app.media.NullChecks;
import databinding.EnhanceImageBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import enhance.EnhanceImageViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;
import com.google.firebase.FirebaseApp;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are matched exactly, so every other value,
     * negatives included, takes the settings branch.
     */
    public final int mode;
    /**
     * Held as Object so one class can serve three screens, and cast in onClick according to mode.
     * The listener keeps this screen reachable for as long as the view holds the listener.
     */
    public final Object target;

    public ActionClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Mode 0 expects the DownloadLimitDialog that attached this listener to
                // btnSubscribe in its onViewCreated.
                DownloadLimitDialog downloadLimitDialog = (DownloadLimitDialog) this.target;
                NullChecks.checkNotNullParameter(downloadLimitDialog, "this$0");
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Checked again under the lock because another thread may have created the
                        // instance while this one waited, so the field is set only once.
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp coreApp = FirebaseApp.getInstance();
                            // Throws if the default FirebaseApp has been deleted, before its
                            // application context is used.
                            coreApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(coreApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "POPUP_LIMIT_DOWNLOAD_CLICK_SUBSCRIBE", bundle, false, true, null);
                // The callback is read only after dismiss. It may be null if the host never set it
                // or onDestroyView already cleared it, and then the click only reports and closes
                // the sheet.
                downloadLimitDialog.dismiss();
                Function0<Unit> function0 = downloadLimitDialog.onSubscribeClick;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 1: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                NullChecks.checkNotNullParameter(enhanceImageActivity, "this$0");
                // Mode 1 disables 2x and re-enables 4x, so the level just chosen can't be picked
                // again while the other can. ZoomOrFaqClickListener mode 1 does the mirror image.
                EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
                NullChecks.checkNotNull(enhanceImageBinding);
                enhanceImageBinding.btnZoom2x.setEnabled(false);
                EnhanceImageBinding enhanceImageBinding2 = enhanceImageActivity.binding;
                NullChecks.checkNotNull(enhanceImageBinding2);
                enhanceImageBinding2.btnZoom4x.setEnabled(true);
                // Starts enhancement at factor 2 with the false flag. Unlike the 4x path in
                // ZoomOrFaqClickListener, this path runs no PremiumCheckTask first.
                enhanceImageActivity.getViewModel().enhanceImage(2, false);
                Bundle bundle = new Bundle();
                // The factor goes into the bundle as the string "2", not an int, matching the "4"
                // the 4x listener sends.
                bundle.putAll(BundleKt.bundleOf(new Pair<>("zoom_factor", String.valueOf(2))));
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp coreApp = FirebaseApp.getInstance();
                            coreApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(coreApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "EDITOR_ENHANCE_CLICK_ZOOM", bundle, false, true, null);
                return;
            }
            default: {
                // Any mode other than 0 or 1 lands here and expects a SettingActivity.
                SettingActivity settingActivity = (SettingActivity) this.target;
                NullChecks.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            FirebaseApp coreApp = FirebaseApp.getInstance();
                            coreApp.checkNotDeleted();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(coreApp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "SETTING_CLICK_TOS", bundle, false, true, null);
                // The URL comes from a string resource, so changing the link needs no code change
                // here.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(settingActivity.getString(R.string.terms_of_service_url)));
                try {
                    settingActivity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
        }
    }
}
