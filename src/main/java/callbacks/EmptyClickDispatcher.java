/*
 * Forwards an Epoxy click on an empty-image model to
 * ImagePickerController.dispatchEmptyImageClick. It passes the stored controller along with the
 * model, holder, view and position unchanged.
 */
package callbacks;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import epoxymodels.EmptyImageEpoxyModel;
import epoxymodels.EmptyImageModel;

import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * A tap on the picker's empty-gallery card (type 2): asks the controller's listener for the
 * camera.
 */
public final class EmptyClickDispatcher implements OnModelClickListener<EmptyImageModel, EmptyImageEpoxyModel.EmptyImageHolder> {
    public final ImagePickerController controller;
    public final int type;

    public EmptyClickDispatcher(ImagePickerController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void onClick(EmptyImageModel model, EmptyImageEpoxyModel.EmptyImageHolder holder, View view, int position) {
        // The controller has to be passed in explicitly because the dispatch method is static.
        ImagePickerController.dispatchEmptyImageClick(controller, model, holder, view, position);
    }
}
