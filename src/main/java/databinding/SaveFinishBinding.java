/*
 * Inflates the save_finish layout and binds eleven child views, including a result image, a mini
 * native ad view, two suggested-tool items and several buttons and labels, under a
 * ConstraintLayout root. Each inflate overload builds the root without attaching it, adds it to
 * the parent when attachToParent is true, and passes it to bind. bind resolves every child by id
 * in declaration order, throws a NullPointerException naming the first missing id, and casts the
 * root last.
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
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.HorizontalToolItemView;
import ixvelio.app.remove.customview.MiniNativeAdView;

/**
 * View binding for res/layout/save_finish.xml, written the way view binding generates it.
 */
public final class SaveFinishBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    /**
     * btnHome is typed as TextView, so the view with that id must be a TextView or a subclass of
     * it, such as Button.
     */
    public final TextView btnHome;
    public final ImageView imgResult;
    /**
     * A custom view class; findViewById's result is assigned to it directly, so the layout element
     * with this id must be of that class or the assignment throws ClassCastException.
     */
    public final MiniNativeAdView miniNativeAd;
    /**
     * A ConstraintLayout found by id inside the tree; findViewById also checks rootView itself, so
     * if the root carries this id, rootLayout and root are the same object.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Both suggested tools share a type but need distinct ids, suggestedTool1 and suggestedTool2,
     * since findViewById returns only the first match for an id.
     */
    public final HorizontalToolItemView suggestedTool1;
    public final HorizontalToolItemView suggestedTool2;
    public final TextView tvOutputSize;
    public final TextView tvShare;
    public final LinearLayout unlockPro;
    public final LinearLayout vNew;

    public SaveFinishBinding(ConstraintLayout root, ImageButton btnClose, TextView btnHome, ImageView imgResult, MiniNativeAdView miniNativeAd, ConstraintLayout rootLayout, HorizontalToolItemView suggestedTool1, HorizontalToolItemView suggestedTool2, TextView tvOutputSize, TextView tvShare, LinearLayout unlockPro, LinearLayout vNew) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.imgResult = imgResult;
        this.miniNativeAd = miniNativeAd;
        this.rootLayout = rootLayout;
        this.suggestedTool1 = suggestedTool1;
        this.suggestedTool2 = suggestedTool2;
        this.tvOutputSize = tvOutputSize;
        this.tvShare = tvShare;
        this.unlockPro = unlockPro;
        this.vNew = vNew;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SaveFinishBinding inflate(LayoutInflater inflater) {
        // The single-argument form passes a null parent, so attachToParent is false and the root
        // is returned detached.
        return inflate(inflater, null, false);
    }

    public static SaveFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout params, and
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.save_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SaveFinishBinding bind(View rootView) {
        // Checks run in declaration order: with btnClose present and both btnHome and vNew
        // missing, the exception names btnHome and stops.
        ImageButton btnClose = rootView.findViewById(R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnClose));
        }
        TextView btnHome = rootView.findViewById(R.id.btnHome);
        if (btnHome == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnHome));
        }
        ImageView imgResult = rootView.findViewById(R.id.imgResult);
        if (imgResult == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgResult));
        }
        MiniNativeAdView miniNativeAd = rootView.findViewById(R.id.miniNativeAd);
        if (miniNativeAd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.miniNativeAd));
        }
        ConstraintLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rootLayout));
        }
        HorizontalToolItemView suggestedTool1 = rootView.findViewById(R.id.suggestedTool1);
        if (suggestedTool1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.suggestedTool1));
        }
        HorizontalToolItemView suggestedTool2 = rootView.findViewById(R.id.suggestedTool2);
        if (suggestedTool2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.suggestedTool2));
        }
        TextView tvOutputSize = rootView.findViewById(R.id.tvOutputSize);
        if (tvOutputSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvOutputSize));
        }
        TextView tvShare = rootView.findViewById(R.id.tvShare);
        if (tvShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvShare));
        }
        LinearLayout unlockPro = rootView.findViewById(R.id.unlockPro);
        if (unlockPro == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.unlockPro));
        }
        LinearLayout vNew = rootView.findViewById(R.id.vNew);
        if (vNew == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vNew));
        }
        // All eleven lookups succeeded, so the only failure left is the root cast, which throws
        // ClassCastException for a non-ConstraintLayout root.
        return new SaveFinishBinding((ConstraintLayout) rootView, btnClose, btnHome, imgResult, miniNativeAd, rootLayout, suggestedTool1, suggestedTool2, tvOutputSize, tvShare, unlockPro, vNew);
    }
}
