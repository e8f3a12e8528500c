package faceitems;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import ixvelio.app.remove.R;
import repository.BitmapHandler;

/**
 * One face in the enhance screen's face list: the enhanced face (bitmap) or the original crop
 * (imagePath), framed when selected and dimmed while it can't be chosen.
 */
public abstract class FaceModel extends EpoxyModelWithHolder<FaceModel.Holder> {
    /** The face's id in the enhance response; -1 for the original image. */
    public int faceId = -1;
    public Bitmap bitmap;
    public String imagePath;
    public boolean selected;
    public boolean selectable = true;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_epx_face_item;
    }

    @Override
    public void bind(@NonNull Holder holder) {
        // bitmap wins over imagePath. With neither, the image is cleared so a recycled item shows
        // nothing stale.
        if (bitmap != null) {
            holder.ivFace.setImageBitmap(bitmap);
        } else if (imagePath != null) {
            // Decoded again on every bind; nothing is cached.
            holder.ivFace.setImageBitmap(new BitmapHandler(holder.itemView.getContext()).decodeBitmap(imagePath));
        } else {
            holder.ivFace.setImageDrawable(null);
        }
        holder.vFaceSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Only dimmed: the listener is set even when selectable is false, so taps still arrive.
        holder.itemView.setAlpha(selectable ? 1f : 0.5f);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull Holder holder) {
        // Cleared so a holder waiting for reuse can't fire the listener of a model it no longer
        // shows.
        holder.itemView.setOnClickListener(null);
    }

    public static final class Holder extends EpoxyHolder {
        public View itemView;
        public ImageView ivFace;
        public View vFaceSelected;

        @Override
        protected void bindView(@NonNull View itemView) {
            this.itemView = itemView;
            this.ivFace = itemView.findViewById(R.id.ivFace);
            this.vFaceSelected = itemView.findViewById(R.id.vFaceSelected);
        }
    }
}
