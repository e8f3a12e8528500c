package pickeritems;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.t_2;

import ixvelio.app.remove.R;

/** An image cell (a picked image's thumbnail). */
public abstract class ImageItemModel extends t_2<ImageItemModel.Holder> {

    public int h() {
        return R.layout.view_epx_image_item;
    }

    public Holder u(ViewParent parent) {
        return new Holder();
    }

    public static final class Holder extends EpoxyHolder {
        public ImageView image;

        @Override
        protected void bindView(View itemView) {
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
