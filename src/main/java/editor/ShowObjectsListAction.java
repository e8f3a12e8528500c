/*
 * Opens the detected-objects list: it sends EDITOR_OPEN_LIST_OBJECTS with the current session id,
 * then makes the list view visible. It mirrors HideObjectsListAction, and the event goes out even
 * if binding is not yet set, because that check comes later.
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

public final class ShowObjectsListAction extends Lambda implements Function0 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public ShowObjectsListAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.this$0.getSessionId();
        FirebaseAnalytics analyticsLogger = AnalyticsHolder.get(AppScope.INSTANCE);
        Bundle bundle = new Bundle();
        // A null session id is replaced by an empty string, keeping the session_id key in every
        // bundle.
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        analyticsLogger.a.c(null, "EDITOR_OPEN_LIST_OBJECTS", bundle, false, true, null);
        EditPhotoBinding editPhotoBinding = this.this$0.binding;
        if (editPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE, which undoes the INVISIBLE set by HideObjectsListAction.
        editPhotoBinding.detectedObjectsView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
