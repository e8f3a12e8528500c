/*
 * Turns a list of albums into one clickable list row per album and reports the tapped album to an
 * optional selection listener. setAlbum replaces the list and buildModels reads it to create the
 * rows. Each row's click passes through AlbumClickListener and the public static
 * dispatchAlbumClick to onAlbumClick, which hands that row's album to the listener.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import clicklisteners.AlbumClickListener;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.n;

import epoxymodels.AlbumEpoxyModel;
import epoxymodels.AlbumItemModel;

import app.model.SnapAlbum;

import java.util.List;

public final class AlbumPickerController extends EpoxyController {

    /**
     * Public static bridge so that code outside this class can reach the private click handler.
     */
    public static void dispatchAlbumClick(AlbumPickerController albumPickerController, AlbumItemModel albumItemModel, AlbumEpoxyModel.AlbumViewHolder albumViewHolder, View view, int position) {
        onAlbumClick(albumPickerController, albumItemModel, albumViewHolder, view, position);
    }

    /**
     * Starts empty, so buildModels adds no rows until setAlbum supplies albums.
     */
    private List<SnapAlbum> album = CollectionsKt.emptyList();
    private AlbumSelectionListener listener;

    private static final void onAlbumClick(AlbumPickerController controller, AlbumItemModel model, AlbumEpoxyModel.AlbumViewHolder holder, View view, int position) {
        AlbumSelectionListener listener = controller.listener;
        // With no listener set, taps on album rows are silently ignored.
        if (listener != null) {
            listener.onAlbumSelected(model.album);
        }
    }

    @Override
    public void buildModels() {

        // One row model per album, added in the list's order.
        for (SnapAlbum album : album) {
            AlbumItemModel itemModel = new AlbumItemModel();
            itemModel.k(album.albumId);
            itemModel.o();
            itemModel.album = album;
            AlbumClickListener clickListener = new AlbumClickListener(this);
            itemModel.o();
            itemModel.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
            add(itemModel);
            itemModel.d(new n(this));
        }


    }

    public final List<SnapAlbum> getAlbum() {
        return album;
    }

    public final AlbumSelectionListener getListener() {
        return listener;
    }

    /**
     * Only stores the list and does not request a build itself; the rows change when buildModels
     * next runs.
     */
    public final void setAlbum(List<SnapAlbum> albss) {
        album = albss;
    }

    public final void setListener(AlbumSelectionListener listener) {
        this.listener = listener;
    }


    public interface AlbumSelectionListener {
        void onAlbumSelected(SnapAlbum album);
    }
}
