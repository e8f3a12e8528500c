/*
 * Reacts to a detected object's mask being selected or deselected. It sends a select or deselect
 * event with the session id and the mask id as a number, then marks the matching detected-object
 * models. It also tells the list adapter and lets the activity refresh the object selection. For
 * example, masId "7" with true sends EDITOR_OBJECT_SELECT_MASK with mask_id 7 and marks every
 * model whose mask id is "7" as selected.
 */
package editor;

import android.os.Bundle;

import analytics.AnalyticsHolder;

import app.media.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import databinding.EditPhotoBinding;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import scope.AppScope;

import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class MaskSelectionAction extends Lambda implements Function2 {
    public final /* synthetic */ EditPhotoActivity this$0;

    public MaskSelectionAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.this$0 = editPhotoActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(str, "masId");
        if (booleanValue) {
            String sessionId = this.this$0.getSessionId();
            // Integer.parseInt throws NumberFormatException for a non-numeric id, so such an id
            // stops the callback before any event is sent or any selection changes.
            int parseInt = Integer.parseInt(str);
            Bundle bundle = new Bundle();
            if (sessionId == null) {
                sessionId = "";
            }
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", parseInt);
            FirebaseAnalytics analyticsLogger = AnalyticsHolder.get(AppScope.INSTANCE);
            analyticsLogger.a.c(null, "EDITOR_OBJECT_SELECT_MASK", bundle, false, true, null);
        } else {
            String sessionId2 = this.this$0.getSessionId();
            int parseInt2 = Integer.parseInt(str);
            Bundle bundle2 = new Bundle();
            if (sessionId2 == null) {
                sessionId2 = "";
            }
            bundle2.putString("session_id", sessionId2);
            bundle2.putInt("mask_id", parseInt2);
            FirebaseAnalytics analyticsLogger2 = AnalyticsHolder.get(AppScope.INSTANCE);
            analyticsLogger2.a.c(null, "EDITOR_OBJECT_DESELECT_MASK", bundle2, false, true, null);
        }
        EditPhotoBinding editPhotoBinding = this.this$0.binding;
        if (editPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DetectedObjectsView detectedObjectsView = editPhotoBinding.detectedObjectsView;
        Objects.requireNonNull(detectedObjectsView);
        // Every model with an equal mask id is updated, so duplicates stay in step. An id with no
        // match changes no model but still reaches the adapter and the refresh.
        for (DetectObjectModel model : detectedObjectsView.detectedObjects) {
            if (Intrinsics.areEqual(model.getMaskId(), str)) {
                model.setSelected(booleanValue);
            }
        }
        detectedObjectsView.adapter.updateSelection(str, booleanValue);
        // Runs last, after both the models and the adapter hold the new selection state.
        this.this$0.refreshObjectSelection();
        return Unit.INSTANCE;
    }
}
