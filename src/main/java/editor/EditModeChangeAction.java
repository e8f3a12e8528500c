/*
 * Handles a change of editing tool coming from EditToolsView: it sends analytics, stores the new
 * mode on the pad view and retunes the pad for that mode. The pad's detected-object overlay,
 * one-finger scrolling and fling all follow from the mode. Picking AUTO_AI may also start the view
 * model's object scan behind a loading popup.
 */
package editor;

import android.os.Bundle;

import analytics.AnalyticsHolder;

import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import databinding.DrawingBinding;
import databinding.EditPhotoBinding;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import scope.AppScope;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class EditModeChangeAction extends Lambda implements Function1 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public EditModeChangeAction(EditPhotoActivity editPhotoActivity) {
        super(1);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke(Object obj) {
        EditToolsView.EditMode editMode = (EditToolsView.EditMode) obj;
        Intrinsics.checkNotNullParameter(editMode, "mode");
        String sessionId = this.this$0.getSessionId();
        FirebaseAnalytics analyticsLogger = AnalyticsHolder.get(AppScope.INSTANCE);
        Bundle bundle = new Bundle();
        // A missing session id is sent as an empty string, so the bundle always carries the
        // session_id key.
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        // This event name goes out for every mode change, AUTO_AI included, and AUTO_AI then adds
        // its own event below.
        analyticsLogger.a.c(null, "EDITOR_CLICK_BRUSH", bundle, false, true, null);
        EditPhotoBinding editPhotoBinding = this.this$0.binding;
        if (editPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        IxveLioPadView ixveLioPadView = editPhotoBinding.ixveLioPad;
        Objects.requireNonNull(ixveLioPadView);
        ixveLioPadView.tool = editMode;
        DrawingBinding drawingBinding = ixveLioPadView.binding;
        if (drawingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The overlay is shown only in AUTO_AI; invalidate() follows so the view redraws with the
        // new flag instead of waiting for some other change.
        drawingBinding.vIxveLio.showDetectedObjects = editMode == EditToolsView.EditMode.AUTO_AI;
        drawingBinding.vIxveLio.invalidate();
        // One-finger scrolling and fling are off only in BRUSH and on for every other mode; for
        // example, switching from BRUSH to AUTO_AI turns both back on.
        ixveLioPadView.setOneFingerScrollEnabled(editMode != EditToolsView.EditMode.BRUSH);
        ixveLioPadView.setFlingEnabled(editMode != EditToolsView.EditMode.BRUSH);
        if (editMode == EditToolsView.EditMode.AUTO_AI) {
            String sessionId2 = this.this$0.getSessionId();
            FirebaseAnalytics analyticsLogger2 = AnalyticsHolder.get(AppScope.INSTANCE);
            Bundle bundle2 = new Bundle();
            if (sessionId2 == null) {
                sessionId2 = "";
            }
            bundle2.putString("session_id", sessionId2);
            analyticsLogger2.a.c(null, "EDITOR_CLICK_AUTO_AI", bundle2, false, true, null);
            // The scan starts only while imageScanned is false; once it is true, picking AUTO_AI
            // again just turns the overlay on, with no popup and no new scan.
            if (!this.this$0.getViewModel().imageScanned) {
                EditPhotoActivity editPhotoActivity = this.this$0;
                String string = editPhotoActivity.getString(R.string.popup_loading_scan_objects);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_scan_objects)");
                editPhotoActivity.showLoading(string);
                this.this$0.getViewModel().startAIScan();
            }
        }
        return Unit.INSTANCE;
    }
}
