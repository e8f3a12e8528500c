/*
 * Only sends EDITOR_CLICK_TAB_OTHER with the current session id. It changes no view or view-model
 * state, so running it on every tab click has no other effect on the editor.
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

public final class TabOtherClickAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public TabOtherClickAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.this$0.getSessionId();
        FirebaseAnalytics analyticsLogger = AnalyticsHolder.get(AppScope.INSTANCE);
        Bundle bundle = new Bundle();
        // A null session id goes out as an empty string, so session_id is always in the bundle.
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        analyticsLogger.a.c(null, "EDITOR_CLICK_TAB_OTHER", bundle, false, true, null);
        return Unit.INSTANCE;
    }
}
