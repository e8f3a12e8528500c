package handlers;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import epoxymodels.SnapImageEpoxyModel;
import epoxymodels.SnapImageModel;

import ixvelio.app.remove.screen.picker.ImagePickerController;

/** A tap on a gallery image of the picker: hands the image to the controller's listener. */
public final class ImageClickHandler implements OnModelClickListener<SnapImageModel, SnapImageEpoxyModel.ImageHolder> {
    public final ImagePickerController controller;

    public ImageClickHandler(ImagePickerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(SnapImageModel model, SnapImageEpoxyModel.ImageHolder holder, View view, int position) {
        // All four Epoxy click arguments are passed on unchanged, so the controller sees the
        // tapped model, its holder and its adapter position.
        ImagePickerController.dispatchGalleryImageClick(controller, model, holder, view, position);
    }
}
