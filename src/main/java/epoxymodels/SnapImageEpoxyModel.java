/*
 * Binds one image cell. u supplies an empty holder, and ImageHolder finds the root and image views
 * when the item view is bound. e clears the image, asks Coil to load imageUri into it, and
 * attaches the click listener.
 */
package epoxymodels;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.t_2;

import coil.Coil;
import coil.request.ImageRequest;

import ixvelio.app.remove.R;

/** A square cell of the picker's grid showing one image (a gallery image or a sample). */
public abstract class SnapImageEpoxyModel extends t_2<SnapImageEpoxyModel.ImageHolder> {
    public Uri imageUri;
    public View.OnClickListener clickListener;

    public int h() {
        return R.layout.view_epx_snap_image;
    }

    public ImageHolder u(ViewParent parent) {
        return new ImageHolder();
    }

    public void e(ImageHolder holder) {
        // Cleared before loading so a recycled cell does not show an earlier image; with a null
        // uri the cell stays empty.
        holder.image.setImageDrawable(null);
        if (imageUri != null) {
            Coil.imageLoader(holder.image.getContext()).enqueue(
                    new ImageRequest.Builder(holder.image.getContext()).data(imageUri).target(holder.image).build());
        }
        holder.root.setOnClickListener(clickListener);
    }

    public static final class ImageHolder extends EpoxyHolder {
        public View root;
        public ImageView image;

        @Override
        protected void bindView(View itemView) {
            root = itemView;
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
