/*
 * Inflates a list row and binds its check mark, thumbnail, three text views and dim overlay, with
 * the row's ConstraintLayout root exposed twice, as root and as layoutItem. bind resolves each
 * child through one generic require helper, which throws a NullPointerException naming the first
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/object_item_list.xml (a detected-objects row), written the way view binding generates it; layoutItem
 * is the root row.
 */
public final class ObjectItemListBinding {
    public final ConstraintLayout root;
    public final ImageView imgCheck;
    public final ImageView imgThum;
    public final TextView tvRate;
    public final TextView tvRemoved;
    public final TextView tvTitle;
    public final View vDim;
    /**
     * Holds the same ConstraintLayout instance as root, since bind passes the cast root view for
     * both.
     */
    public final ConstraintLayout layoutItem;

    public ObjectItemListBinding(ConstraintLayout root, ImageView imgCheck, ImageView imgThum, TextView tvRate, TextView tvRemoved, TextView tvTitle, View vDim, ConstraintLayout layoutItem) {
        this.root = root;
        this.imgCheck = imgCheck;
        this.imgThum = imgThum;
        this.tvRate = tvRate;
        this.tvRemoved = tvRemoved;
        this.tvTitle = tvTitle;
        this.vDim = vDim;
        this.layoutItem = layoutItem;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ObjectItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ObjectItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.object_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ObjectItemListBinding bind(View rootView) {
        ImageView imgCheck = require(rootView, R.id.imgCheck);
        ImageView imgThum = require(rootView, R.id.imgThum);
        TextView tvRate = require(rootView, R.id.tvRate);
        TextView tvRemoved = require(rootView, R.id.tvRemoved);
        TextView tvTitle = require(rootView, R.id.tvTitle);
        View vDim = require(rootView, R.id.vDim);
        // The root must be a ConstraintLayout; any other type fails here with ClassCastException,
        // after every child lookup has already passed.
        return new ObjectItemListBinding((ConstraintLayout) rootView, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, (ConstraintLayout) rootView);
    }

    /**
     * Casts the found view to whatever type the caller assigns it to; the cast is unchecked, so a
     * view of the wrong class surfaces as ClassCastException at the caller's assignment, not here.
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
