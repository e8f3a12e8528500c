/*
 * Only sends POPUP_REVERT_CLICK_CANCEL with the current session id. Unlike RevertConfirmAction, it
 * starts no revert and touches neither the activity's views nor its view model.
 */
package editor;

import android.os.Bundle;

import analytics.AnalyticsHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import scope.AppScope;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class RevertCancelAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public RevertCancelAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.this$0.getSessionId();
        FirebaseAnalytics analyticsLogger = AnalyticsHolder.get(AppScope.INSTANCE);
        Bundle bundle = new Bundle();
        // A null session id is sent as an empty string, so the bundle always holds session_id.
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        analyticsLogger.a.c(null, "POPUP_REVERT_CLICK_CANCEL", bundle, false, true, null);
        return Unit.INSTANCE;
    }
}
