package clicklisteners;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import epoxymodels.AlbumEpoxyModel;
import epoxymodels.AlbumItemModel;

import ixvelio.app.remove.screen.picker.AlbumPickerController;

/** A tap on an album row of the picker: hands the album to the controller's listener. */
public final class AlbumClickListener implements OnModelClickListener<AlbumItemModel, AlbumEpoxyModel.AlbumViewHolder> {
    public final AlbumPickerController controller;

    public AlbumClickListener(AlbumPickerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(AlbumItemModel model, AlbumEpoxyModel.AlbumViewHolder holder, View view, int position) {
        // The stored controller and the click's model, holder, view and position go unchanged to
        // AlbumPickerController's static dispatcher, which handles the tap.
        AlbumPickerController.dispatchAlbumClick(controller, model, holder, view, position);
    }
}
