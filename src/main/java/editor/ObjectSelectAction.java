/*
 * Receives a mask id string and a checked flag from a mask checkbox. The id is parsed to an int
 * for the analytics event, the drawing view's mask selection is updated and redrawn, and only then
 * is the activity told that the selection changed, so it sees the view already holding the new
 * state.
 */
package editor;

import android.os.Bundle;

import analytics.AnalyticsHolder;
import app.media.Intrinsics;
import databinding.DrawingBinding;
import databinding.EditPhotoBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import scope.AppScope;

import java.util.Objects;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Mask checkbox callback: logs select or deselect, then adds or removes the mask id in the drawing
 * view's selection.
 */
public final class ObjectSelectAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public ObjectSelectAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Argument order is fixed: the mask id string first, the Boolean flag second; other types
        // fail these casts.
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(str, "maskId");
        String str2 = "";
        if (booleanValue) {
            String sessionId = this.activity.getSessionId();
            // The id must be decimal text, e.g. "7" logs mask_id 7; a non-numeric id throws
            // NumberFormatException here, before anything is logged or selected.
            int parseInt = Integer.parseInt(str);
            Bundle bundle = new Bundle();
            if (sessionId != null) {
                // A missing session id is sent as the empty string.
                str2 = sessionId;
            }
            bundle.putString("session_id", str2);
            bundle.putInt("mask_id", parseInt);
            FirebaseAnalytics analytics = AnalyticsHolder.get(AppScope.APP);
            analytics.impl.logEvent(null, "EDITOR_OBJECT_SELECT_CHECKBOX", bundle, false, true, null);
        } else {
            String sessionId = this.activity.getSessionId();
            int parseInt = Integer.parseInt(str);
            Bundle bundle = new Bundle();
            if (sessionId != null) {
                str2 = sessionId;
            }
            bundle.putString("session_id", str2);
            bundle.putInt("mask_id", parseInt);
            FirebaseAnalytics analytics = AnalyticsHolder.get(AppScope.APP);
            analytics.impl.logEvent(null, "EDITOR_OBJECT_DESELECT_CHECKBOX", bundle, false, true, null);
        }
        // Both bindings must be set; a null at either level throws an uninitialized-property
        // exception after logging and leaves the selection unchanged.
        EditPhotoBinding editPhotoBinding = this.activity.binding;
        if (editPhotoBinding != null) {
            IxveLioPadView ixveLioPadView = editPhotoBinding.ixveLioPad;
            // requireNonNull stops here with NullPointerException if the pad view is null.
            Objects.requireNonNull(ixveLioPadView);
            DrawingBinding drawingBinding = ixveLioPadView.binding;
            if (drawingBinding != null) {
                SnapDrawingView snapDrawingView = drawingBinding.vIxveLio;
                Objects.requireNonNull(snapDrawingView);
                // The flag decides: a selected id is added, a deselected one removed, as the event
                // logged above says.
                if (!booleanValue) {
                    snapDrawingView.maskSelectedIds.remove(str);
                } else {
                    snapDrawingView.maskSelectedIds.add(str);
                }
                // Redraws the drawing view so the changed selection shows.
                snapDrawingView.invalidate();
                // Called only after the selection is updated and redrawn, so the activity reacts
                // to the new state.
                this.activity.onMaskSelectionChanged();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
