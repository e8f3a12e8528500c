package epoxymodels;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.t_2;

import ixvelio.app.remove.R;

/** The picker's camera card, a cell ahead of the gallery images: a tap takes a photo. */
public abstract class CameraEpoxyModel extends t_2<CameraEpoxyModel.CameraHolder> {
    public View.OnClickListener clickListener;

    public int h() {
        return R.layout.view_epx_camera;
    }

    public CameraHolder u(ViewParent parent) {
        return new CameraHolder();
    }

    public void e(CameraHolder holder) {
        // Set on every bind, so a null clickListener also clears what a recycled holder had.
        holder.root.setOnClickListener(clickListener);
    }

    public static final class CameraHolder extends EpoxyHolder {
        public View root;

        @Override
        protected void bindView(View itemView) {
            // The whole cell is the tap target.
            root = itemView;
        }
    }
}
