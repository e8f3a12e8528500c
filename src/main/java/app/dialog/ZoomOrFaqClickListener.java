/*
 * Third shared click listener, again dispatching on mode: 0 handles the download-limit sheet's
 * watch-ads button, 1 the enhance screen's 4x zoom button, and any other value opens the FAQ link
 * from settings. The 4x path runs a blocking PremiumCheckTask first. Only when that returns true
 * does it switch the zoom buttons, start enhancement and report. Otherwise it launches the premium
 * plan screen through the activity's result launcher, with no analytics call.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHolder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import app.media.CoroutineBuilders;
import app.media.NullChecks;
import billing.PremiumCheckTask;
import databinding.EnhanceImageBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import enhance.EnhanceImageViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;
import com.google.firebase.FirebaseApp;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ZoomOrFaqClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched exactly; any other value, negatives included, goes to the FAQ
     * branch.
     */
    public final int mode;
    public final Object target;

    public ZoomOrFaqClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Same shape as the subscribe branch of ActionClickListener2: report, dismiss,
                // then call onWatchAdsClick if it is still set.
                DownloadLimitDialog downloadLimitDialog = (DownloadLimitDialog) this.target;
                NullChecks.checkNotNullParameter(downloadLimitDialog, "this$0");
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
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
                firebaseAnalytics.a.c(null, "POPUP_LIMIT_DOWNLOAD_CLICK_WATCH_ADS", bundle, false, true, null);
                downloadLimitDialog.dismiss();
                Function0<Unit> function0 = downloadLimitDialog.onWatchAdsClick;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 1: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                NullChecks.checkNotNullParameter(enhanceImageActivity, "this$0");
                // runBlocking waits for the check on the calling thread before anything on screen
                // changes.
                if (((Boolean) CoroutineBuilders.runBlocking(null, new PremiumCheckTask(null), 1, null)).booleanValue()) {
                    EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
                    NullChecks.checkNotNull(enhanceImageBinding);
                    // 4x is disabled and 2x enabled only after the check passes, so a tap that
                    // fails the check leaves both buttons as they were.
                    enhanceImageBinding.btnZoom4x.setEnabled(false);
                    EnhanceImageBinding enhanceImageBinding2 = enhanceImageActivity.binding;
                    NullChecks.checkNotNull(enhanceImageBinding2);
                    enhanceImageBinding2.btnZoom2x.setEnabled(true);
                    // Factor 4 with the same false flag as the 2x path. The report below sends "4"
                    // as a string.
                    enhanceImageActivity.getViewModel().enhanceImage(4, false);
                    Bundle bundle = new Bundle();
                    bundle.putAll(BundleKt.bundleOf(new Pair<>("zoom_factor", String.valueOf(4))));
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
                // Path taken when the check returns false. The intent carries the source extra
                // "select_enhance_quality", and any result comes back through the callback
                // registered with premiumLauncher.
                ActivityResultLauncher<Intent> premiumLauncher = enhanceImageActivity.premiumLauncher;
                Intent intent = new Intent(enhanceImageActivity, PremiumPlanActivity.class);
                intent.putExtra("source", "select_enhance_quality");
                premiumLauncher.launch(intent, null);
                return;
            }
            default: {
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
                firebaseAnalytics.a.c(null, "SETTING_CLICK_FAQ", bundle, false, true, null);
                // Same pattern as the terms link: the URL is a string resource, and a failure to
                // start a viewer is swallowed after the report has already been made.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(settingActivity.getString(R.string.faq_url)));
                try {
                    settingActivity.startActivity(intent2);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
        }
    }
}
