/*
 * Binds the drawing pad layout, giving typed access to two image views and a SnapDrawingView
 * inside a FrameLayout root. bind fetches each child through the private require helper, which
 * throws on a missing ID, and then builds the binding from the cast root and the three views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapDrawingView;

/**
 * View binding for res/layout/snap_edit_pad_view.xml (IxveLioPadView's content), written the way view binding generates it.
 */
public final class DrawingBinding {
    public final FrameLayout root;
    public final ImageView imgMain;
    public final ImageView imgOriginal;
    public final SnapDrawingView vIxveLio;

    public DrawingBinding(FrameLayout root, ImageView imgMain, ImageView imgOriginal, SnapDrawingView vIxveLio) {
        this.root = root;
        this.imgMain = imgMain;
        this.imgOriginal = imgOriginal;
        this.vIxveLio = vIxveLio;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static DrawingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snap_edit_pad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawingBinding bind(View rootView) {
        // imgMain is checked first; if it is missing, imgOriginal and vIxveLio are never looked
        // up.
        ImageView imgMain = require(rootView, R.id.imgMain);
        ImageView imgOriginal = require(rootView, R.id.imgOriginal);
        SnapDrawingView vIxveLio = require(rootView, R.id.vIxveLio);
        return new DrawingBinding((FrameLayout) rootView, imgMain, imgOriginal, vIxveLio);
    }

    /**
     * The cast to T is unchecked because of erasure, so a wrong view type is not caught here but
     * at the assignment in bind, as ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
