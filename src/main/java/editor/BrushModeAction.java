/*
 * Callback for the brush mode toggle in the photo editor. It logs an analytics event naming the
 * chosen mode together with the session id, then writes the flag to the drawing view's erasing
 * field. True means eraser and false means draw; the returned Unit carries no data.
 */
package editor;

import android.os.Bundle;

import analytics.AnalyticsHolder;
import app.media.Intrinsics;
import databinding.DrawingBinding;
import databinding.EditPhotoBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scope.AppScope;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class BrushModeAction extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public BrushModeAction(EditPhotoActivity editPhotoActivity) {
        super(1);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails this cast with ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Logged in place of a missing session id, so the bundle always carries a session_id
        // string.
        String str = "";
        if (booleanValue) {
            String sessionId = this.activity.getSessionId();
            Bundle bundle = new Bundle();
            if (sessionId != null) {
                str = sessionId;
            }
            bundle.putString("session_id", str);
            FirebaseAnalytics analytics = AnalyticsHolder.get(AppScope.APP);
            analytics.impl.logEvent(null, "EDITOR_CLICK_BRUSH_MODE_ERASER", bundle, false, true, null);
        } else {
            String sessionId = this.activity.getSessionId();
            Bundle bundle = new Bundle();
            if (sessionId != null) {
                str = sessionId;
            }
            bundle.putString("session_id", str);
            FirebaseAnalytics analytics = AnalyticsHolder.get(AppScope.APP);
            analytics.impl.logEvent(null, "EDITOR_CLICK_BRUSH_MODE_DRAW", bundle, false, true, null);
        }
        // Both the activity binding and the pad's inner binding must be set; either being null
        // ends in an uninitialized-property exception, after the event has already been logged.
        EditPhotoBinding editPhotoBinding = this.activity.binding;
        DrawingBinding drawingBinding = null;
        if (editPhotoBinding != null) {
            drawingBinding = editPhotoBinding.ixveLioPad.binding;
            if (drawingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        drawingBinding.vIxveLio.erasing = booleanValue;
        return Unit.INSTANCE;
    }
}
