/*
 * Dispatches a click to one of five actions chosen by an integer kind, casting the stored target
 * to the type that branch needs. Kind 0 takes the pro choice in TierSelectDialog, kind 1 records
 * closing ShareAppDialog, kind 2 confirms whichever editor tutorial is on screen, kind 3 opens the
 * premium plan screen from the home banner, and every other value runs the restyle screen's save
 * button. Analytics branches reuse the FirebaseAnalytics instance held in AnalyticsHolder,
 * creating it under AnalyticsHolder.lock on first need. A target whose type does not match its
 * kind fails at the cast.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.media.CoroutineBuilders;
import app.media.NullChecks;

import app.util.BooleanUtils;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.platform.AppRegistry;

import analytics.AnalyticsHolder;

import kotlin.Pair;

import databinding.EditPhotoBinding;

import billing.PremiumCheckTask;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class PopupActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PopupActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2;
        switch (this.kind) {
            case 0:
                TierSelectDialog tierSelectDialog = (TierSelectDialog) this.target;
                TierSelectDialog.Companion companion = TierSelectDialog.Companion;
                NullChecks.checkParameter(tierSelectDialog, "this$0");
                Bundle bundle = new Bundle();
                // The tier value pro tells this tap apart from the standard tap, which sends the
                // same event name with tier standard.
                bundle.putAll(BundleKt.bundleOf(new Pair<>("tier", "pro")));
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppRegistry appRegistry = AppRegistry.getInstance();
                            appRegistry.checkActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(appRegistry.context);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.a.c(null, "POPUP_ENHANCE_SELECT_TIER_TAP", bundle, false, true, null);
                TierSelectDialog.TierSelectListener tierSelectListener = tierSelectDialog.listener;
                if (tierSelectListener != null) {
                    tierSelectListener.onTierSelected();
                }
                // Dismissed even when no listener is set, so the dialog closes after the tap
                // either way.
                tierSelectDialog.dismiss();
                return;
            case 1:
                ShareAppDialog shareAppDialog = (ShareAppDialog) this.target;
                NullChecks.checkParameter(shareAppDialog, "this$0");
                Bundle bundle2 = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppRegistry appRegistry = AppRegistry.getInstance();
                            appRegistry.checkActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(appRegistry.context);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics2);
                // This branch only sends the close event; it neither dismisses the dialog nor runs
                // its dismissCallback.
                firebaseAnalytics2.a.c(null, "POPUP_SHARE_APP_CLICK_CLOSE", bundle2, false, true, null);
                return;
            case 2:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                NullChecks.checkParameter(editPhotoActivity, "this$0");
                EditPhotoBinding binding = editPhotoActivity.binding;
                Boolean bool = null;
                // bool stays null when the binding or its aiTutorialView is absent; otherwise it
                // is true exactly when the view's visibility is 0 (View.VISIBLE).
                if (!(binding == null || (view2 = binding.aiTutorialView) == null)) {
                    bool = Boolean.valueOf(view2.getVisibility() == 0);
                }
                // When the AI tutorial view is not confirmed as visible, the tap is treated as
                // confirming the brush tutorial.
                if (!BooleanUtils.isTrue(bool)) {
                    Bundle bundle3 = new Bundle();
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                AppRegistry appRegistry = AppRegistry.getInstance();
                                appRegistry.checkActive();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(appRegistry.context);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.instance;
                    NullChecks.checkNotNull(firebaseAnalytics3);
                    firebaseAnalytics3.a.c(null, "TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", bundle3, false, true, null);
                    editPhotoActivity.onBrushTutorialConfirmed();
                    return;
                }
                Context context = IxveLioApplication.Companion.getInstance();
                // If the application instance is missing, the branch ends by throwing rather than
                // continuing with a null context.
                if (context == null) {
                    NullChecks.throwUninitialized("instance");
                    throw null;
                }
                // Marks the AI tutorial as shown in the snap_edit preferences (mode 0 is
                // MODE_PRIVATE); apply writes in the background, before the event and the activity
                // callback run.
                context.getSharedPreferences("snap_edit", 0).edit().putBoolean("SHOWN_AI_TUTORIAL", true).apply();
                Bundle bundle4 = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppRegistry appRegistry = AppRegistry.getInstance();
                            appRegistry.checkActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(appRegistry.context);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics4 = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics4);
                firebaseAnalytics4.a.c(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", bundle4, false, true, null);
                editPhotoActivity.onAiTutorialConfirmed();
                return;
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.target;
                NullChecks.checkParameter(homeActivity, "this$0");
                Intent intent = new Intent(homeActivity, PremiumPlanActivity.class);
                // The source extra home_banner tells the premium screen where it was opened from;
                // the pro icon path uses home_pro_icon instead.
                intent.putExtra("source", "home_banner");
                homeActivity.startActivity(intent);
                return;
            default:
                RestyleActivity restyleActivity = (RestyleActivity) this.target;
                NullChecks.checkParameter(restyleActivity, "this$0");
                // Ad gate: when an ad is due and a reward ad is available, showing it ends the
                // click without saving; if none is available, onAdSkipped runs and the save flow
                // continues. With no ad due, saving starts directly.
                if (restyleActivity.shouldShowAd()) {
                    if (AdsService.instance.hasMaxFreeRewardAd()) {
                        restyleActivity.showRewardAd();
                        return;
                    }
                    restyleActivity.onAdSkipped();
                }
                String str = restyleActivity.getViewModel().getUiState().getValue().getSelectedStyle();
                // The selected style id must be non-null here; it becomes the style_id parameter
                // of the save event.
                NullChecks.checkParameter(str, "styleId");
                Bundle bundle5 = new Bundle();
                bundle5.putAll(BundleKt.bundleOf(new Pair<>("style_id", str)));
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppRegistry appRegistry = AppRegistry.getInstance();
                            appRegistry.checkActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(appRegistry.context);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics5 = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics5);
                firebaseAnalytics5.a.c(null, "EDITOR_RESTYLE_CLICK_SAVE", bundle5, false, true, null);
                // runBlocking makes the click wait for PremiumCheckTask's Boolean result: true
                // saves the image through the view model, false opens TierSelectDialog under the
                // tag DownloadEnhanceImageFragment instead.
                if (((Boolean) CoroutineBuilders.runBlocking(null, new PremiumCheckTask(null), 1, null)).booleanValue()) {
                    restyleActivity.getViewModel().saveImage();
                    return;
                } else {
                    TierSelectDialog.Companion.newInstance$default(TierSelectDialog.Companion, null, 1).show(restyleActivity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                    return;
                }
        }
    }
}
