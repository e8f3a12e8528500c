/*
 * Routes an Epoxy model click to one of two controllers' static handlers, picked by an integer
 * type fixed at construction. The model, holder, view and position are passed on unchanged.
 */
package enhance;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import faceitems.FaceModel;
import faceitems.GeneratedFaceModel;
import epoxymodels.CameraEpoxyModel;
import epoxymodels.CameraModel;

import ixvelio.app.remove.screen.enhance.FacesController;
import ixvelio.app.remove.screen.picker.ImagePickerController;

// Forwards a model click to the controller chosen by type.
public final class EpoxyClickDispatcher implements OnModelClickListener {
    public final int type;
    public final Object controller;

    public EpoxyClickDispatcher(EpoxyController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View view, int position) {
        // Type 0 goes to the faces handler and every other value goes to the image picker's
        // camera-card handler. The casts throw ClassCastException if the controller, model or
        // holder does not match the chosen branch.
        switch (this.type) {
            case 0:
                FacesController.onFaceClick((FacesController) this.controller, (GeneratedFaceModel) model, (FaceModel.Holder) parentView, view, position);
                return;
            default:
                ImagePickerController.dispatchCameraCardClick((ImagePickerController) this.controller, (CameraModel) model, (CameraEpoxyModel.CameraHolder) parentView, view, position);
                return;
        }
    }
}
