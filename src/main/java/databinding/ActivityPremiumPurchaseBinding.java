/*
 * Binds the premium purchase screen's backdrop pager and indicator, subscribe button, plan and
 * purchased groups, close button, subscription list, scroll view and three text rows to typed
 * fields. The constructor is private, so a binding exists only after bind has found all eleven
 * children. Either inflate overload builds the view tree and calls bind. Lookups run in
 * declaration order, and the first absent id ends binding with a NullPointerException carrying its
 * resource name, so a partly filled binding is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import ixvelio.app.remove.R;

/**
 * View binding for res/layout/activity_premium_purchase.xml, written the way view binding generates it.
 */
public final class ActivityPremiumPurchaseBinding {
    /**
     * Private, so callers reach the root through getRoot. Every child is a public final field that
     * keeps the same view for the binding's life.
     */
    private final ConstraintLayout rootView;
    /**
     * An androidx ViewPager2, so its pages come from a RecyclerView adapter rather than the older
     * PagerAdapter.
     */
    public final ViewPager2 backdropPager;
    public final LinearLayout backdropSliderIndicator;
    public final Button btnSubscribe;
    public final LinearLayout groupPlan;
    public final LinearLayout groupPurchased;
    public final ImageButton ibClose;
    /**
     * A plain RecyclerView, not an EpoxyRecyclerView like the picker's lists.
     */
    public final RecyclerView rvSubscription;
    public final NestedScrollView scrollView;
    public final TextView tvPurchaseGuideline;
    public final TextView tvTermAndPolicy;
    public final TextView tvRestore;

    /**
     * Takes the root and the eleven children in the same order in which bind looks them up.
     */
    private ActivityPremiumPurchaseBinding(ConstraintLayout rootView, ViewPager2 backdropPager, LinearLayout backdropSliderIndicator, Button btnSubscribe, LinearLayout groupPlan, LinearLayout groupPurchased, ImageButton ibClose, RecyclerView rvSubscription, NestedScrollView scrollView, TextView tvPurchaseGuideline, TextView tvTermAndPolicy, TextView tvRestore) {
        this.rootView = rootView;
        this.backdropPager = backdropPager;
        this.backdropSliderIndicator = backdropSliderIndicator;
        this.btnSubscribe = btnSubscribe;
        this.groupPlan = groupPlan;
        this.groupPurchased = groupPurchased;
        this.ibClose = ibClose;
        this.rvSubscription = rvSubscription;
        this.scrollView = scrollView;
        this.tvPurchaseGuideline = tvPurchaseGuideline;
        this.tvTermAndPolicy = tvTermAndPolicy;
        this.tvRestore = tvRestore;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPremiumPurchaseBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no layout parameters to give the root, so its layout_
        // attributes take effect only once it is added to a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityPremiumPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with false and attaches through addView only when asked; attachToParent true
        // needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.activity_premium_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPremiumPurchaseBinding bind(View rootView) {
        // First lookup, so when several ids are missing, backdropPager is the one the exception
        // names.
        ViewPager2 backdropPager = rootView.findViewById(R.id.backdropPager);
        if (backdropPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backdropPager));
        }
        LinearLayout backdropSliderIndicator = rootView.findViewById(R.id.backdropSliderIndicator);
        if (backdropSliderIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backdropSliderIndicator));
        }
        Button btnSubscribe = rootView.findViewById(R.id.btnSubscribe);
        if (btnSubscribe == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSubscribe));
        }
        LinearLayout groupPlan = rootView.findViewById(R.id.groupPlan);
        if (groupPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.groupPlan));
        }
        LinearLayout groupPurchased = rootView.findViewById(R.id.groupPurchased);
        if (groupPurchased == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.groupPurchased));
        }
        ImageButton ibClose = rootView.findViewById(R.id.ibClose);
        if (ibClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ibClose));
        }
        RecyclerView rvSubscription = rootView.findViewById(R.id.rvSubscription);
        if (rvSubscription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvSubscription));
        }
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollView));
        }
        TextView tvPurchaseGuideline = rootView.findViewById(R.id.tvPurchaseGuideline);
        if (tvPurchaseGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvPurchaseGuideline));
        }
        TextView tvTermAndPolicy = rootView.findViewById(R.id.tvTermAndPolicy);
        if (tvTermAndPolicy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTermAndPolicy));
        }
        TextView tvRestore = rootView.findViewById(R.id.tvRestore);
        if (tvRestore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvRestore));
        }
        // Reached only after all eleven lookups succeed. The root must be a ConstraintLayout, or
        // this cast throws ClassCastException.
        return new ActivityPremiumPurchaseBinding((ConstraintLayout) rootView, backdropPager, backdropSliderIndicator, btnSubscribe, groupPlan, groupPurchased, ibClose, rvSubscription, scrollView, tvPurchaseGuideline, tvTermAndPolicy, tvRestore);
    }
}
