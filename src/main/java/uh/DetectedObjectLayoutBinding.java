/*
 * Inflates or wraps the detected-objects layout and keeps direct references to its views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind finds
 * every view under the given root and stops with a NullPointerException naming the first one that
 * is absent. Only then does it build the binding, whose constructor just stores what it is handed.
 */
package uh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/detected_object_layout.xml, written the way view binding generates it.
 */
public final class DetectedObjectLayoutBinding {
    /**
     * The layout's top view. bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final Button btnOther;
    public final Button btnPeople;
    public final ImageView imgClose;
    public final RecyclerView rcvObjects;
    public final TextView tvDetectedObject;
    public final ConstraintLayout vDetectedObjects;
    public final LinearLayout vNoObjects;

    /**
     * Stores the views as given, with no checks; calling bind is what guarantees that none of them
     * is null.
     */
    public DetectedObjectLayoutBinding(ConstraintLayout root, Button btnOther, Button btnPeople, ImageView imgClose, RecyclerView rcvObjects, TextView tvDetectedObject, ConstraintLayout vDetectedObjects, LinearLayout vNoObjects) {
        this.root = root;
        this.btnOther = btnOther;
        this.btnPeople = btnPeople;
        this.imgClose = imgClose;
        this.rcvObjects = rcvObjects;
        this.tvDetectedObject = tvDetectedObject;
        this.vDetectedObjects = vDetectedObjects;
        this.vNoObjects = vNoObjects;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root gets no layout params from one and is never attached.
     */
    public static DetectedObjectLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetectedObjectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the new root, and bind must receive the root; a
        // non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.detected_object_layout, parent, false);
        // A true attachToParent with a null parent ends in a NullPointerException at addView, so
        // callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all its descendants, so these views may sit at any depth.
     * The checks run in field order, so the exception names only the first id that is absent.
     */
    public static DetectedObjectLayoutBinding bind(View rootView) {
        Button btnOther = rootView.findViewById(R.id.btnOther);
        if (btnOther == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnOther));
        }
        Button btnPeople = rootView.findViewById(R.id.btnPeople);
        if (btnPeople == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnPeople));
        }
        ImageView imgClose = rootView.findViewById(R.id.imgClose);
        if (imgClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgClose));
        }
        RecyclerView rcvObjects = rootView.findViewById(R.id.rcvObjects);
        if (rcvObjects == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcvObjects));
        }
        TextView tvDetectedObject = rootView.findViewById(R.id.tvDetectedObject);
        if (tvDetectedObject == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvDetectedObject));
        }
        ConstraintLayout vDetectedObjects = rootView.findViewById(R.id.vDetectedObjects);
        if (vDetectedObjects == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vDetectedObjects));
        }
        LinearLayout vNoObjects = rootView.findViewById(R.id.vNoObjects);
        if (vNoObjects == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vNoObjects));
        }
        return new DetectedObjectLayoutBinding((ConstraintLayout) rootView, btnOther, btnPeople, imgClose, rcvObjects, tvDetectedObject, vDetectedObjects, vNoObjects);
    }
}
