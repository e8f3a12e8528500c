/*
 * Routes a click to one of four actions chosen by an integer kind fixed at construction, casting
 * the stored target to the type that branch needs. Kind 0 forwards to a save-finish dialog's share
 * callback, kind 1 handles the editor's revert button, kind 2 the home screen's enhance button,
 * and every other value opens the terms page from the premium plan screen. The analytics branches
 * reuse the FirebaseAnalytics instance held in AnalyticsHolder, creating it under
 * AnalyticsHolder.lock on first need. Callers must pair kind and target correctly, since a
 * mismatch fails at the cast.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.media.NullChecks;

import app.remove.base.ActivityHelper;

import editor.RevertCancelAction;
import editor.RevertConfirmAction;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.platform.AppRegistry;

import analytics.AnalyticsHolder;

import kotlin.Unit;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 have their own cases and every other value takes
     * the default case.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the branch picked by kind (for example
     * kind 2 needs a HomeActivity), or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ActivityClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Only notifies the share callback; with no callback set, the click does nothing.
            case 0:
                SaveFinishDialogFragment saveFinishDialogFragment = (SaveFinishDialogFragment) this.target;
                NullChecks.checkParameter(saveFinishDialogFragment, "this$0");
                // The callback is read at click time, so one assigned after this listener was
                // attached still gets the click.
                Function0<Unit> callback = saveFinishDialogFragment.onShare;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                NullChecks.checkParameter(editPhotoActivity, "this$0");
                String sessionId = editPhotoActivity.getSessionId();
                new Bundle();
                Bundle bundle = new Bundle();
                // A missing session id is sent as an empty string, so the bundle always carries
                // the session_id key.
                bundle.putString("session_id", sessionId == null ? "" : sessionId);
                // Double-checked lazy creation: the unlocked test skips locking once the instance
                // exists, and the second test inside the lock stops two threads that both saw null
                // from each creating one. The same pattern repeats before every event in this
                // file.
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
                firebaseAnalytics.a.c(null, "EDITOR_CLICK_REVERT", bundle, false, true, null);
                // The revert event goes out on every click, but the popup opens only when the view
                // model reports edit history; with nothing to revert the click ends after the
                // event.
                if (editPhotoActivity.getViewModel().hasEditHistory()) {
                    String sessionId2 = editPhotoActivity.getSessionId();
                    new Bundle();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("session_id", sessionId2 != null ? sessionId2 : "");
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
                    firebaseAnalytics2.a.c(null, "POPUP_REVERT_LAUNCH", bundle2, false, true, null);
                    String string = editPhotoActivity.getString(R.string.popup_revert_title);
                    NullChecks.checkExpression(string, "getString(R.string.popup_revert_title)");
                    String string2 = editPhotoActivity.getString(R.string.popup_revert_body);
                    NullChecks.checkExpression(string2, "getString(R.string.popup_revert_body)");
                    String string3 = editPhotoActivity.getString(R.string.popup_revert_button);
                    NullChecks.checkExpression(string3, "getString(R.string.popup_revert_button)");
                    // The activity is handed to both RevertConfirmAction and RevertCancelAction,
                    // alongside the three popup strings and the shared common_cancel label.
                    editPhotoActivity.showConfirmDialog2(string, string2, editPhotoActivity.getString(R.string.common_cancel), string3, new RevertConfirmAction(editPhotoActivity), new RevertCancelAction(editPhotoActivity));
                    return;
                }
                return;
            case 2:
                HomeActivity homeActivity = (HomeActivity) this.target;
                NullChecks.checkParameter(homeActivity, "this$0");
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
                firebaseAnalytics3.a.c(null, "HOMEPAGE_CLICK_BUTTON_ENHANCE", bundle3, false, true, null);
                homeActivity.openFeature(2);
                return;
            // Any kind other than 0, 1 or 2 reaches here, so a PremiumPlanActivity target is
            // assumed for all remaining values.
            default:
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                NullChecks.checkParameter(premiumPlanActivity, "this$0");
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
                firebaseAnalytics4.a.c(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle4, false, true, null);
                // The terms URL comes from a string resource and is opened with a plain
                // ACTION_VIEW intent, leaving the choice of app to the system.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(premiumPlanActivity.getString(R.string.terms_and_policy_url)));
                // If starting the activity throws, for instance when no installed app handles the
                // URL, the exception is dropped and the click simply ends; the analytics event has
                // already been sent by then.
                try {
                    premiumPlanActivity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
