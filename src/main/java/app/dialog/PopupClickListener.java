/*
 * Dispatches a click to one of four actions chosen by an integer kind, casting the stored target
 * to the type that branch expects. Kind 0 takes the standard choice in TierSelectDialog, kind 1
 * shares the app from ShareAppDialog, kind 2 dismisses the editor's AI tutorial, and every other
 * value opens the premium plan screen from the home pro icon. It serves the same dialogs and
 * screens as PopupActionClickListener and uses the same lazily created FirebaseAnalytics instance
 * from AnalyticsHolder before most actions.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.media.NullChecks;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.platform.AppRegistry;

import analytics.AnalyticsHolder;

import kotlin.Unit;
import kotlin.Pair;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import kotlin.jvm.functions.Function0;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PopupClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TierSelectDialog tierSelectDialog = (TierSelectDialog) this.target;
                TierSelectDialog.Companion companion = TierSelectDialog.Companion;
                NullChecks.checkParameter(tierSelectDialog, "this$0");
                Bundle bundle = new Bundle();
                // Same event name as the pro tap, with tier set to standard.
                bundle.putAll(BundleKt.bundleOf(new Pair<>("tier", "standard")));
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
                    // Choosing standard is reported to the listener through onCancelled, not
                    // onTierSelected; the dialog is dismissed either way.
                    tierSelectListener.onCancelled();
                }
                tierSelectDialog.dismiss();
                return;
            case 1:
                ShareAppDialog shareAppDialog = (ShareAppDialog) this.target;
                NullChecks.checkParameter(shareAppDialog, "this$0");
                // A plain-text ACTION_SEND intent carrying popup_sharing_message, wrapped in a
                // chooser with no title so the user picks the target app.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareAppDialog.getString(R.string.popup_sharing_message));
                intent.setType("text/plain");
                shareAppDialog.startActivity(Intent.createChooser(intent, null));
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
                firebaseAnalytics2.a.c(null, "POPUP_SHARE_APP_CLICK_SHARE", bundle2, false, true, null);
                // After the chooser starts and the share event is sent, the dialog's
                // dismissCallback runs, submitted_sharing is stored as true in snap_edit
                // preferences, and only then is the dialog dismissed.
                Function0<Unit> callback = shareAppDialog.dismissCallback;
                if (callback != null) {
                    callback.invoke();
                }
                Context context = IxveLioApplication.Companion.getInstance();
                // A missing application instance ends the branch with a throw before anything is
                // written to preferences, after the chooser and callback have already run.
                if (context == null) {
                    NullChecks.throwUninitialized("instance");
                    throw null;
                }
                context.getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_sharing", true).apply();
                shareAppDialog.dismiss();
                return;
            case 2:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                NullChecks.checkParameter(editPhotoActivity, "this$0");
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
                // Unlike the confirm path, dismissing the AI tutorial writes no SHOWN_AI_TUTORIAL
                // flag here; it only sends the event and calls onAiTutorialDismissed.
                firebaseAnalytics3.a.c(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle3, false, true, null);
                editPhotoActivity.onAiTutorialDismissed();
                return;
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                NullChecks.checkParameter(homeActivity, "this$0");
                Intent intent2 = new Intent(homeActivity, PremiumPlanActivity.class);
                // home_pro_icon marks this entry point for the premium screen, setting it apart
                // from home_banner.
                intent2.putExtra("source", "home_pro_icon");
                homeActivity.startActivity(intent2);
                return;
        }
    }
}
