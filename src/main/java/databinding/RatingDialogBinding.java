/*
 * Inflates the rating dialog layout and binds its thirteen child views: a close ImageButton, two
 * LinearLayout buttons, five star images, a Lottie animation view and four text views, under a
 * ConstraintLayout root. Both inflate overloads produce the root unattached, add it to the parent
 * only when asked, and pass it to bind. bind looks up each child by id in the order the fields are
 * declared and stops at the first missing one with a NullPointerException carrying that id's
 * resource name; the root is cast only after all lookups succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/dialog_rating.xml, written the way view binding generates it.
 */
public final class RatingDialogBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnRate;
    /**
     * The five stars are separate fields, btnStar1 through btnStar5, each required; a layout with
     * fewer star ids cannot be bound.
     */
    public final ImageView btnStar1;
    public final ImageView btnStar2;
    public final ImageView btnStar3;
    public final ImageView btnStar4;
    public final ImageView btnStar5;
    /**
     * A LottieAnimationView from the Lottie library; the layout must use that class for this id,
     * since findViewById's result is assigned to it and a different view class throws
     * ClassCastException.
     */
    public final LottieAnimationView lottieStar;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvRatingBody;
    public final TextView tvRatingTitle;

    /**
     * Takes every view in declaration order; bind is the usual way in, since it checks that none
     * of the arguments is null.
     */
    public RatingDialogBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnRate, ImageView btnStar1, ImageView btnStar2, ImageView btnStar3, ImageView btnStar4, ImageView btnStar5, LottieAnimationView lottieStar, TextView tvCancel, TextView tvConfirm, TextView tvRatingBody, TextView tvRatingTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnRate = btnRate;
        this.btnStar1 = btnStar1;
        this.btnStar2 = btnStar2;
        this.btnStar3 = btnStar3;
        this.btnStar4 = btnStar4;
        this.btnStar5 = btnStar5;
        this.lottieStar = lottieStar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvRatingBody = tvRatingBody;
        this.tvRatingTitle = tvRatingTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        // With no parent the root is created detached, and its own layout attributes are not
        // turned into layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for parent while
        // leaving attachment to the check below; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RatingDialogBinding bind(View rootView) {
        // Lookup order fixes which id the error names when several are missing: with both btnClose
        // and tvCancel absent, the message names btnClose and tvCancel is never looked up.
        ImageButton btnClose = rootView.findViewById(R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnClose));
        }
        LinearLayout btnExit = rootView.findViewById(R.id.btnExit);
        if (btnExit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnExit));
        }
        LinearLayout btnRate = rootView.findViewById(R.id.btnRate);
        if (btnRate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnRate));
        }
        ImageView btnStar1 = rootView.findViewById(R.id.btnStar1);
        if (btnStar1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnStar1));
        }
        ImageView btnStar2 = rootView.findViewById(R.id.btnStar2);
        if (btnStar2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnStar2));
        }
        ImageView btnStar3 = rootView.findViewById(R.id.btnStar3);
        if (btnStar3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnStar3));
        }
        ImageView btnStar4 = rootView.findViewById(R.id.btnStar4);
        if (btnStar4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnStar4));
        }
        ImageView btnStar5 = rootView.findViewById(R.id.btnStar5);
        if (btnStar5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnStar5));
        }
        LottieAnimationView lottieStar = rootView.findViewById(R.id.lottieStar);
        if (lottieStar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lottieStar));
        }
        TextView tvCancel = rootView.findViewById(R.id.tvCancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCancel));
        }
        TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvConfirm));
        }
        TextView tvRatingBody = rootView.findViewById(R.id.tvRatingBody);
        if (tvRatingBody == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvRatingBody));
        }
        TextView tvRatingTitle = rootView.findViewById(R.id.tvRatingTitle);
        if (tvRatingTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvRatingTitle));
        }
        // A root that is not a ConstraintLayout reaches this cast only after all thirteen lookups
        // pass, then throws ClassCastException.
        return new RatingDialogBinding((ConstraintLayout) rootView, btnClose, btnExit, btnRate, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, lottieStar, tvCancel, tvConfirm, tvRatingBody, tvRatingTitle);
    }
}
