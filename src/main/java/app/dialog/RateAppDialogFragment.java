/*
 * Presents a five-star rating popup and logs its launch to analytics as soon as the fragment is
 * created. Taps on the stars and on the animation view go through listener objects that are given
 * this fragment. setRating redraws the stars, swaps the animation view with the fifth star, and
 * keeps the value in selectedRating for the rate button's OnClickHandler branch. onExitCallback
 * must be set before onViewCreated runs, because the exit button's visibility is decided there.
 * The binding is inflated lazily once, and each view lookup reuses it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import analytics.AnalyticsHolder;
import collections.CollectionUtils;
import kotlin.Lazy;
import kotlin.Unit;
import databinding.RatingDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.remove.ui.ActionClickListener;
import app.remove.ui.ActivityClickListener;
import app.remove.ui.AutoAiClickListener;
import app.remove.ui.BrushToggleClickListener;
import app.remove.ui.EditToolsBackClickListener;
import app.remove.ui.ModelSpotlightClickListener;
import app.remove.ui.OtherObjectClickListener;
import app.remove.ui.PersonObjectClickListener;
import scope.AppScope;
import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import ixvelio.app.remove.R;

public final class RateAppDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Lazily built binding; the factory in the constructor runs on the first getBinding call only.
     */
    public final Lazy binding;
    /**
     * Non-null makes the exit button visible; null removes it from the layout.
     */
    public Function0<Unit> onExitCallback;
    /**
     * Invoked by the rate button's handler after a rating of 1 or more is submitted; it is not
     * invoked when no rating is chosen.
     */
    public Function0<Unit> onSubmitCallback;
    /**
     * 0 means no star chosen yet. The rate button then only shows a toast, and a value of 5 takes
     * the like path.
     */
    public int selectedRating;

    public RateAppDialogFragment() {
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                RateAppDialogFragment rateAppDialogFragment = RateAppDialogFragment.this;
                View inflate = rateAppDialogFragment.getLayoutInflater().inflate(R.layout.dialog_rating, null, false);
                // myResId is updated before each lookup, so the exception below names the first
                // view the layout lacks.
                int myResId = R.id.btnClose;
                ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btnClose);
                if (btnClose != null) {
                    myResId = R.id.btnExit;
                    LinearLayout btnExit = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnExit);
                    if (btnExit != null) {
                        myResId = R.id.btnRate;
                        LinearLayout btnRate = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnRate);
                        if (btnRate != null) {
                            myResId = R.id.btnStar1;
                            ImageView btnStar1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar1);
                            if (btnStar1 != null) {
                                myResId = R.id.btnStar2;
                                ImageView btnStar2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar2);
                                if (btnStar2 != null) {
                                    myResId = R.id.btnStar3;
                                    ImageView btnStar3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar3);
                                    if (btnStar3 != null) {
                                        myResId = R.id.btnStar4;
                                        ImageView btnStar4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar4);
                                        if (btnStar4 != null) {
                                            myResId = R.id.btnStar5;
                                            ImageView btnStar5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar5);
                                            if (btnStar5 != null) {
                                                myResId = R.id.lottieStar;
                                                LottieAnimationView lottieStar = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieStar);
                                                if (lottieStar != null) {
                                                    myResId = R.id.tvCancel;
                                                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCancel);
                                                    if (tvCancel != null) {
                                                        myResId = R.id.tvConfirm;
                                                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvConfirm);
                                                        if (tvConfirm != null) {
                                                            myResId = R.id.tvRatingBody;
                                                            TextView tvRatingBody = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRatingBody);
                                                            if (tvRatingBody != null) {
                                                                myResId = R.id.tvRatingTitle;
                                                                TextView tvRatingTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRatingTitle);
                                                                if (tvRatingTitle != null) {
                                                                    return new RatingDialogBinding((ConstraintLayout) inflate, btnClose, btnExit, btnRate, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, lottieStar, tvCancel, tvConfirm, tvRatingBody, tvRatingTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Resources resources = inflate.getResources();
                String myResName = resources.getResourceName(myResId);
                // A layout missing any of the thirteen child views fails here on first use, in
                // onCreateView.
                throw new NullPointerException("Missing required view with ID: ".concat(myResName));
            }
        }
        this.binding = LazyFactory.lazy(new BindingFactory());
    }

    public final RatingDialogBinding getBinding() {
        return (RatingDialogBinding) this.binding.getValue();
    }

    /**
     * Stars with a zero-based position below the rating are highlighted and the rest are normal.
     * For a rating of 3, positions 0 to 2 light up and 3 and 4 stay normal. A rating of 0 lights
     * none, and a rating of 5 or more lights all five.
     */
    public final void setRating(int i) {
        this.selectedRating = i;
        ImageView[] imageViewArr = {getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5};
        Iterator iterator = CollectionUtils.listOf(imageViewArr).iterator();
        int i2 = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int i3 = i2 + 1;
            // Guards the running index against wrapping negative after int overflow; with five
            // stars it stays between 0 and 4.
            if (i2 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ImageView imageView = (ImageView) next;
            if (i2 < i) {
                imageView.setImageResource(R.drawable.ic_star_highlight);
            } else {
                imageView.setImageResource(R.drawable.ic_star_normal);
            }
            i2 = i3;
        }
        // Only a full five shows the static fifth star and hides the animation view.
        if (i == 5) {
            LottieAnimationView lottieAnimationView = getBinding().lottieStar;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieStar");
            // 4 is INVISIBLE, which hides the view but keeps its space in the layout, so the other
            // stars do not shift.
            lottieAnimationView.setVisibility(4);
            ImageView imageView2 = getBinding().btnStar5;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnStar5");
            imageView2.setVisibility(0);
            return;
        }
        // Any rating other than 5, including 0, shows the animation view (0 is VISIBLE) and hides
        // the fifth star.
        LottieAnimationView lottieAnimationView2 = getBinding().lottieStar;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.lottieStar");
        lottieAnimationView2.setVisibility(0);
        ImageView imageView3 = getBinding().btnStar5;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.btnStar5");
        imageView3.setVisibility(4);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the centered dialog theme.
        setStyle(1, R.style.CenterDialog);
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getAnalytics(AppScope.INSTANCE);
        // The launch event is logged in onCreate, so it fires once per fragment creation, before
        // any view exists.
        firebaseAnalytics.measurement.logEventInternal(null, "POPUP_RATE_APP_LAUNCH", new Bundle(), false, true, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // getDialog is null when the fragment is not shown as a dialog, and then the rounded
        // background is skipped.
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().btnClose.setOnClickListener(new ActionClickListener(this, 1));
        LinearLayout linearLayout = getBinding().btnExit;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnExit");
        // Decided once, here: 8 is GONE, so a callback assigned after this point does not reveal
        // the button.
        linearLayout.setVisibility(this.onExitCallback != null ? 0 : 8);
        getBinding().btnExit.setOnClickListener(new ActivityClickListener(this, 1));
        // Pressing rate runs OnClickHandler's type 0 branch, which reads selectedRating.
        getBinding().btnRate.setOnClickListener(new OnClickHandler(this, 0));
        // Each star and the animation view gets its own listener class, each built with this
        // fragment and type 1.
        getBinding().btnStar1.setOnClickListener(new PersonObjectClickListener(this, 1));
        getBinding().btnStar2.setOnClickListener(new OtherObjectClickListener(this, 1));
        getBinding().btnStar3.setOnClickListener(new ModelSpotlightClickListener(this, 1));
        getBinding().btnStar4.setOnClickListener(new AutoAiClickListener(this, 1));
        getBinding().btnStar5.setOnClickListener(new BrushToggleClickListener(this, 1));
        getBinding().lottieStar.setOnClickListener(new EditToolsBackClickListener(this, 1));
    }
}
