/*
 * Gives the download-limit dialog typed handles. There is a LinearLayout root, a close
 * ImageButton, two ConstraintLayout action containers, two images, a plain View named
 * saveUsedLayout, and seven text views for titles, subtitles and an upgrade message. inflate
 * creates the tree from dialog_download_limit and passes the root to bind. bind resolves thirteen
 * children in a fixed order, throws on the first missing one, and casts the root to LinearLayout
 * last. The holder's fields are public and final, so callers can reach each view directly but
 * cannot reassign it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/dialog_download_limit.xml, written the way view binding generates it.
 */
public final class DownloadLimitBinding {
    /**
     * Set by bind through a cast of the view it received, after all thirteen lookups have
     * succeeded; getRoot returns this same object.
     */
    public final LinearLayout root;
    public final ImageButton btnClose;
    /**
     * The two action controls are typed as ConstraintLayout, not as a button class. The layout
     * must keep them as ConstraintLayout or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    public final ConstraintLayout btnSubscribe;
    public final ConstraintLayout btnWatchAds;
    public final ImageView imageView;
    public final ImageView imageViewAds;
    /**
     * Typed as plain View, so bind only requires that a view with this id exists, whatever its
     * class.
     */
    public final View saveUsedLayout;
    public final TextView tvSaveUsedSubtitle;
    public final TextView tvSaveUsedTitle;
    public final TextView tvUpgradeButtonSubtitle;
    public final TextView tvUpgradeButtonTitle;
    public final TextView tvUpgradeToSaveMessage;
    public final TextView tvWatchAdsSubtitle;
    public final TextView tvWatchAdsTitle;

    /**
     * Stores the arguments as given, without null checks; only bind guarantees that every field is
     * set. The parameter order matches the field order and bind's lookup order.
     */
    public DownloadLimitBinding(LinearLayout root, ImageButton btnClose, ConstraintLayout btnSubscribe, ConstraintLayout btnWatchAds, ImageView imageView, ImageView imageViewAds, View saveUsedLayout, TextView tvSaveUsedSubtitle, TextView tvSaveUsedTitle, TextView tvUpgradeButtonSubtitle, TextView tvUpgradeButtonTitle, TextView tvUpgradeToSaveMessage, TextView tvWatchAdsSubtitle, TextView tvWatchAdsTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnSubscribe = btnSubscribe;
        this.btnWatchAds = btnWatchAds;
        this.imageView = imageView;
        this.imageViewAds = imageViewAds;
        this.saveUsedLayout = saveUsedLayout;
        this.tvSaveUsedSubtitle = tvSaveUsedSubtitle;
        this.tvSaveUsedTitle = tvSaveUsedTitle;
        this.tvUpgradeButtonSubtitle = tvUpgradeButtonSubtitle;
        this.tvUpgradeButtonTitle = tvUpgradeButtonTitle;
        this.tvUpgradeToSaveMessage = tvUpgradeToSaveMessage;
        this.tvWatchAdsSubtitle = tvWatchAdsSubtitle;
        this.tvWatchAdsTitle = tvWatchAdsTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes produce no layout params and
     * nothing is attached.
     */
    public static DownloadLimitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to resolve layout params, with attachToRoot false,
     * and the root is added by hand when asked. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static DownloadLimitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_download_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the buttons first, then the images, saveUsedLayout and the seven texts, in
     * constructor order. The first id not found throws NullPointerException with a message built
     * from getResourceName, for example ending in id/btnWatchAds, and no later id is checked. A
     * view found with the wrong class fails at its typed assignment instead.
     */
    public static DownloadLimitBinding bind(View rootView) {
        ImageButton btnClose = rootView.findViewById(R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnClose));
        }
        ConstraintLayout btnSubscribe = rootView.findViewById(R.id.btnSubscribe);
        if (btnSubscribe == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSubscribe));
        }
        ConstraintLayout btnWatchAds = rootView.findViewById(R.id.btnWatchAds);
        if (btnWatchAds == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnWatchAds));
        }
        ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
        }
        ImageView imageViewAds = rootView.findViewById(R.id.imageViewAds);
        if (imageViewAds == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageViewAds));
        }
        View saveUsedLayout = rootView.findViewById(R.id.saveUsedLayout);
        if (saveUsedLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.saveUsedLayout));
        }
        TextView tvSaveUsedSubtitle = rootView.findViewById(R.id.tvSaveUsedSubtitle);
        if (tvSaveUsedSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSaveUsedSubtitle));
        }
        TextView tvSaveUsedTitle = rootView.findViewById(R.id.tvSaveUsedTitle);
        if (tvSaveUsedTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSaveUsedTitle));
        }
        TextView tvUpgradeButtonSubtitle = rootView.findViewById(R.id.tvUpgradeButtonSubtitle);
        if (tvUpgradeButtonSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvUpgradeButtonSubtitle));
        }
        TextView tvUpgradeButtonTitle = rootView.findViewById(R.id.tvUpgradeButtonTitle);
        if (tvUpgradeButtonTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvUpgradeButtonTitle));
        }
        TextView tvUpgradeToSaveMessage = rootView.findViewById(R.id.tvUpgradeToSaveMessage);
        if (tvUpgradeToSaveMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvUpgradeToSaveMessage));
        }
        TextView tvWatchAdsSubtitle = rootView.findViewById(R.id.tvWatchAdsSubtitle);
        if (tvWatchAdsSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvWatchAdsSubtitle));
        }
        TextView tvWatchAdsTitle = rootView.findViewById(R.id.tvWatchAdsTitle);
        if (tvWatchAdsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvWatchAdsTitle));
        }
        // The root is cast to LinearLayout only after every child was found, so a root of another
        // type throws ClassCastException here rather than during the lookups.
        return new DownloadLimitBinding((LinearLayout) rootView, btnClose, btnSubscribe, btnWatchAds, imageView, imageViewAds, saveUsedLayout, tvSaveUsedSubtitle, tvSaveUsedTitle, tvUpgradeButtonSubtitle, tvUpgradeButtonTitle, tvUpgradeToSaveMessage, tvWatchAdsSubtitle, tvWatchAdsTitle);
    }
}
