package epoxymodels;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.t_2;

import ixvelio.app.remove.R;

/** A grid cell for an image that is not loaded yet: a progress spinner. */
public class LoadingModel extends t_2<LoadingModel.Holder> {

    /**
     * The spinner lives in the layout; nothing is bound.
     */
    public int h() {
        return R.layout.view_epx_loading;
    }

    public Holder u(ViewParent parent) {
        return new Holder();
    }

    public static final class Holder extends EpoxyHolder {
        /**
         * No views to keep: the cell has no per-item state.
         */
        @Override
        protected void bindView(View itemView) {
        }
    }
}
