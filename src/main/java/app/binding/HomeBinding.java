/*
 * Gathers the views of the home layout in one pass so callers reach each child through a field
 * instead of an id lookup. Each inflate overload builds the layout and passes its root to bind.
 * bind looks up every required child in order, wraps the two included banner roots in their own
 * binding classes, and then either returns a fully filled instance or throws, naming the first id
 * it could not find. An instance holds only the references it was built with and keeps no other
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.HorizontalToolItemView;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;

/** View binding of layout home (HomeActivity). */
public final class HomeBinding {
    /**
     * Private and reachable only through getRoot; it is the outer layout view, cast to FrameLayout
     * in bind.
     */
    private final FrameLayout rootView;
    public final BottomSheetToolsView bottomSheetTools;
    public final HorizontalToolItemView btnEnhance;
    public final HorizontalToolItemView btnRestyle;
    public final ImageView btnSetting;
    /**
     * The two banner fields hold binding wrappers rather than raw views; their roots are the
     * included layouts found by id in bind.
     */
    public final LayoutHomeBannerBinding imgBanner;
    public final ImageView ivProBadge;
    public final LayoutUnlockProBannerBinding ivUnlockProBanner;
    public final NativeAdView nativeAdView;
    public final TextView proOverlay;
    public final RotationFloatingActionButton rotationButton;
    public final TextView tabEnhance;
    public final TextView tabRestyle;
    public final View tooltipAnchor;
    public final ViewStub tutorialStub;
    public final FrameLayout tutorialView;
    public final TextView tvTitle;

    /**
     * Stores the references as given, with no checks; bind is the path that guarantees every one
     * is non-null.
     */
    public HomeBinding(FrameLayout rootView, BottomSheetToolsView bottomSheetTools, HorizontalToolItemView btnEnhance, HorizontalToolItemView btnRestyle, ImageView btnSetting, LayoutHomeBannerBinding imgBanner, ImageView ivProBadge, LayoutUnlockProBannerBinding ivUnlockProBanner, NativeAdView nativeAdView, TextView proOverlay, RotationFloatingActionButton rotationButton, TextView tabEnhance, TextView tabRestyle, View tooltipAnchor, ViewStub tutorialStub, FrameLayout tutorialView, TextView tvTitle) {
        this.rootView = rootView;
        this.bottomSheetTools = bottomSheetTools;
        this.btnEnhance = btnEnhance;
        this.btnRestyle = btnRestyle;
        this.btnSetting = btnSetting;
        this.imgBanner = imgBanner;
        this.ivProBadge = ivProBadge;
        this.ivUnlockProBanner = ivUnlockProBanner;
        this.nativeAdView = nativeAdView;
        this.proOverlay = proOverlay;
        this.rotationButton = rotationButton;
        this.tabEnhance = tabEnhance;
        this.tabRestyle = tabRestyle;
        this.tooltipAnchor = tooltipAnchor;
        this.tutorialStub = tutorialStub;
        this.tutorialView = tutorialView;
        this.tvTitle = tvTitle;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * resolved against any parent.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards, so bind always
        // receives the layout's own root and not the parent. When attachToParent is true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout; otherwise the cast in the final constructor call throws
     * ClassCastException, which happens only after every lookup has succeeded.
     */
    public static HomeBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // failed; a complete run returns from inside the block, so the code after it runs only on
        // a miss.
        missingId: {
            id = R.id.bottomSheetTools;
            BottomSheetToolsView bottomSheetTools = rootView.findViewById(id);
            if (bottomSheetTools == null) break missingId;
            id = R.id.btnEnhance;
            HorizontalToolItemView btnEnhance = rootView.findViewById(id);
            if (btnEnhance == null) break missingId;
            id = R.id.btnRestyle;
            HorizontalToolItemView btnRestyle = rootView.findViewById(id);
            if (btnRestyle == null) break missingId;
            id = R.id.btnSetting;
            ImageView btnSetting = rootView.findViewById(id);
            if (btnSetting == null) break missingId;
            id = R.id.imgBanner;
            // The included banner is found as a plain View and then wrapped;
            // LayoutHomeBannerBinding.bind casts it to FrameLayout.
            View imgBannerView = rootView.findViewById(id);
            if (imgBannerView == null) break missingId;
            LayoutHomeBannerBinding imgBanner = LayoutHomeBannerBinding.bind(imgBannerView);
            id = R.id.ivProBadge;
            ImageView ivProBadge = rootView.findViewById(id);
            if (ivProBadge == null) break missingId;
            id = R.id.ivUnlockProBanner;
            View ivUnlockProBannerView = rootView.findViewById(id);
            if (ivUnlockProBannerView == null) break missingId;
            LayoutUnlockProBannerBinding ivUnlockProBanner = LayoutUnlockProBannerBinding.bind(ivUnlockProBannerView);
            id = R.id.nativeAdView;
            NativeAdView nativeAdView = rootView.findViewById(id);
            if (nativeAdView == null) break missingId;
            id = R.id.proOverlay;
            TextView proOverlay = rootView.findViewById(id);
            if (proOverlay == null) break missingId;
            id = R.id.rotationButton;
            RotationFloatingActionButton rotationButton = rootView.findViewById(id);
            if (rotationButton == null) break missingId;
            id = R.id.tabEnhance;
            TextView tabEnhance = rootView.findViewById(id);
            if (tabEnhance == null) break missingId;
            id = R.id.tabRestyle;
            TextView tabRestyle = rootView.findViewById(id);
            if (tabRestyle == null) break missingId;
            id = R.id.tooltipAnchor;
            View tooltipAnchor = rootView.findViewById(id);
            if (tooltipAnchor == null) break missingId;
            id = R.id.tutorialStub;
            ViewStub tutorialStub = rootView.findViewById(id);
            if (tutorialStub == null) break missingId;
            id = R.id.tutorialView;
            FrameLayout tutorialView = rootView.findViewById(id);
            if (tutorialView == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) break missingId;
            return new HomeBinding((FrameLayout) rootView, bottomSheetTools, btnEnhance, btnRestyle, btnSetting, imgBanner, ivProBadge, ivUnlockProBanner, nativeAdView, proOverlay, rotationButton, tabEnhance, tabRestyle, tooltipAnchor, tutorialStub, tutorialView, tvTitle);
        }
        // For example, if btnSetting is absent, id equals R.id.btnSetting here, and
        // getResourceName yields its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
