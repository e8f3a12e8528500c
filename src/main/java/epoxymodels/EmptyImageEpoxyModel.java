package epoxymodels;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.t_2;

import ixvelio.app.remove.R;

/** The picker's card for an album without images, a full row: a tap takes a photo instead. */
public abstract class EmptyImageEpoxyModel extends t_2<EmptyImageEpoxyModel.EmptyImageHolder> {
    public View.OnClickListener clickListener;
    /** Span size of this card in the grid; the model's default when null. */
    public s_2.b_2 h;

    public int h() {
        return R.layout.view_epx_empty_image;
    }

    public EmptyImageHolder u(ViewParent parent) {
        return new EmptyImageHolder();
    }

    public void e(EmptyImageHolder holder) {
        // Set on every bind, null included, so a recycled holder never keeps another card's
        // listener.
        holder.root.setOnClickListener(clickListener);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The arguments pass through unchanged, so h sees the same grid state the superclass
        // would.
        return h != null ? h.b(totalSpanCount, position, itemCount) : super.getSpanSize(totalSpanCount, position, itemCount);
    }

    public static final class EmptyImageHolder extends EpoxyHolder {
        public View root;

        @Override
        protected void bindView(View itemView) {
            root = itemView;
        }
    }
}
