/*
 * Binds one album row. u creates an empty holder, and AlbumViewHolder looks up its views once when
 * the item view is bound. e fills the holder with the album's name and image count, has Coil load
 * the thumbnail, and attaches the click listener.
 */
package epoxymodels;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.t_2;

import app.model.SnapAlbum;

import coil.Coil;
import coil.request.ImageRequest;

import ixvelio.app.remove.R;

/** A row of the picker's album list: the album's first image, its name and its image count. */
public abstract class AlbumEpoxyModel extends t_2<AlbumEpoxyModel.AlbumViewHolder> {
    public SnapAlbum album;
    public View.OnClickListener clickListener;

    public int h() {
        return R.layout.view_epx_album;
    }

    public AlbumViewHolder u(ViewParent parent) {
        return new AlbumViewHolder();
    }

    public void e(AlbumViewHolder holder) {
        // A null album leaves the name and count blank instead of failing.
        holder.name.setText(album == null ? null : album.albumName);
        holder.count.setText(album == null ? null : String.valueOf(album.imageCount));
        // Clearing first keeps a recycled row from showing the previous album's thumbnail while
        // the new one loads, or when there is none.
        holder.thumbnail.setImageDrawable(null);
        if (album != null && album.thumbnailUri != null) {
            Coil.imageLoader(holder.thumbnail.getContext()).enqueue(
                    new ImageRequest.Builder(holder.thumbnail.getContext()).data(album.thumbnailUri).target(holder.thumbnail).build());
        }
        // Set on every bind so a reused row never keeps another album's listener; a null listener
        // removes it.
        holder.root.setOnClickListener(clickListener);
    }

    public static final class AlbumViewHolder extends EpoxyHolder {
        public View root;
        public ImageView thumbnail;
        public TextView name;
        public TextView count;

        @Override
        protected void bindView(View itemView) {
            root = itemView;
            thumbnail = itemView.findViewById(R.id.ivAlbumThumbnail);
            name = itemView.findViewById(R.id.tvAlbumName);
            count = itemView.findViewById(R.id.tvAlbumCount);
        }
    }
}
