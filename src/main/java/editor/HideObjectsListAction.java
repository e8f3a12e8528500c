/*
 * Closes the detected-objects list on the editor screen: it first sends EDITOR_CLOSE_LIST_OBJECTS
 * with the current session id, then hides the list view. The event is sent even when binding is
 * not yet set, because the binding check comes after it.
 */
package editor;

import android.os.Bundle;

import analytics.AnalyticsHolder;

import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import databinding.EditPhotoBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import scope.AppScope;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class HideObjectsListAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public HideObjectsListAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.this$0.getSessionId();
        FirebaseAnalytics analyticsLogger = AnalyticsHolder.get(AppScope.INSTANCE);
        Bundle bundle = new Bundle();
        // A null session id becomes an empty string, so session_id is always present in the
        // bundle.
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        analyticsLogger.a.c(null, "EDITOR_CLOSE_LIST_OBJECTS", bundle, false, true, null);
        EditPhotoBinding editPhotoBinding = this.this$0.binding;
        if (editPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 4 is View.INVISIBLE: the list stops drawing but keeps its layout space, unlike GONE.
        editPhotoBinding.detectedObjectsView.setVisibility(4);
        return Unit.INSTANCE;
    }
}
