/*
 * Only sends EDITOR_CLICK_TAB_PEOPLE with the current session id. Like TabOtherClickAction, it
 * leaves the activity's views and view model untouched, so it has no side effect beyond the event.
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

public final class TabPeopleClickAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public TabPeopleClickAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.this$0.getSessionId();
        FirebaseAnalytics analyticsLogger = AnalyticsHolder.get(AppScope.INSTANCE);
        Bundle bundle = new Bundle();
        // When there is no session id, an empty string is sent in its place, so the bundle always
        // has session_id.
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        analyticsLogger.a.c(null, "EDITOR_CLICK_TAB_PEOPLE", bundle, false, true, null);
        return Unit.INSTANCE;
    }
}
