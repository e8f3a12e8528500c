/*
 * Handles a click on one row: clicks on removed objects are ignored, and otherwise the selection
 * is flipped through the adapter and the new state is passed to selectionListener.
 */
package app.ui.objects;

import android.view.View;

import app.media.ez;

import kotlin.Unit;

import ixvelio.app.remove.network.model.DetectObjectModel;

import kotlin.jvm.functions.Function2;

public final class ObjectClickListener implements View.OnClickListener {
    public final DetectedObjectsController adapter;
    public final DetectObjectModel model;
    public final int position;

    public ObjectClickListener(DetectedObjectsController detectedObjectsController, DetectObjectModel detectObjectModel, int position) {
        this.adapter = detectedObjectsController;
        this.model = detectObjectModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ez.i(this.adapter, "this$0");
        ez.i(this.model, "$obj");
        // Objects that were already removed can no longer be toggled
        if (this.adapter.removedIds.contains(this.model.getMaskId())) {
            return;
        }
        // The current state is read from the adapter's model at the stored position, so an
        // unselected row becomes selected.
        boolean selected = !this.adapter.objects.get(this.position).isSelected();
        this.adapter.updateSelection(this.model.getMaskId(), selected);
        Function2<String, Boolean, Unit> listener = this.adapter.selectionListener;
        // When no listener is set, only the adapter's state and rows change.
        if (listener != null) {
            listener.invoke(this.model.getMaskId(), Boolean.valueOf(selected));
        }
    }
}
