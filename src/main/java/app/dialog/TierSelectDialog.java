/*
 * A bottom-sheet dialog fragment that shows a free option and a best-quality option.
 * Companion.newInstance$default builds it with a feature name in its arguments. onAttach picks up
 * the host as TierSelectListener when the host implements it, and onCreateDialog supplies a
 * BottomSheetDialog with ActionSheetStyle. onViewCreated sends taps on the two icons to click
 * routers and logs a launch event. The views come from a binding built on first use, whose factory
 * requires every child view to be present.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import analytics.AnalyticsHolder;
import kotlin.Lazy;
import databinding.DialogEnhanceBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;
import scope.AppScope;
import ixvelio.app.remove.R;

public final class TierSelectDialog extends BottomSheetDialogFragment {
    /**
     * Static holder for the factory method, reached as TierSelectDialog.Companion.
     */
    public static final Companion Companion = new Companion(null);

    public final Lazy bindingLazy;

    /**
     * Set only in onAttach, and only when the host context implements TierSelectListener;
     * otherwise it stays null.
     */
    public TierSelectListener listener;

    /**
     * Implemented by a host activity so that onAttach can pick it up.
     */
    public interface TierSelectListener {
        void onCancelled();

        void onTierSelected();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Bit 1 of mask means the caller left out the feature, which then defaults to Enhance;
         * e.g. mask 1 ignores str, while mask 0 keeps it.
         */
        public static TierSelectDialog newInstance$default(Companion companion, String str, int mask) {
            if ((mask & 1) != 0) {
                str = "Enhance";
            }
            Intrinsics.checkParameter(str, "feature");
            Bundle bundle = new Bundle();
            // Stored under the key Feature in the arguments Bundle, which the framework keeps when
            // it recreates the fragment, unlike a constructor field.
            bundle.putString("Feature", str);
            // Built with the no-argument constructor, which the framework needs to recreate the
            // fragment.
            TierSelectDialog tierSelectDialog = new TierSelectDialog();
            tierSelectDialog.setArguments(bundle);
            return tierSelectDialog;
        }
    }

    public TierSelectDialog() {
        // The binding is built once on first use and cached, so every getBinding call returns the
        // same views.
        bindingLazy = LazyFactory.lazy(new TierBindingFactory());
    }

    public final DialogEnhanceBinding getBinding() {
        return (DialogEnhanceBinding) this.bindingLazy.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the interface leaves listener unchanged instead of
        // failing, so listener can be null afterwards.
        if (context instanceof TierSelectListener) {
            this.listener = (TierSelectListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameter(layoutInflater, "inflater");
        // No window background is set here; the BottomSheetDialog style from onCreateDialog shapes
        // the sheet.
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkExpression(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameter(view, "view");
        // The best-quality icon and the other icon go to routers keyed by action code 0, with this
        // fragment as the target.
        getBinding().ivBestIcon.setOnClickListener(new PopupClickListener(this, 0));
        getBinding().ivIcon.setOnClickListener(new PopupActionClickListener(this, 0));
        // The mask test is always true, so the launch event always carries an empty Bundle.
        Bundle bundle2 = (2 & 2) != 0 ? new Bundle() : null;
        // Logged in onViewCreated, so it fires each time the view is created rather than once per
        // fragment.
        AnalyticsHolder.get(AppScope.INSTANCE).client.logEvent(null, "POPUP_ENHANCE_SELECT_TIER_LAUNCH", bundle2, false, true, null);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameter(dialogInterface, "dialog");
        // Only forwards to the superclass; no listener callback is made here.
        super.onDismiss(dialogInterface);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Replaces the default dialog so the sheet uses ActionSheetStyle; requireContext throws if
        // the fragment is not attached.
        return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    // Inflates the tier selection layout and binds its views, failing on the first missing one.
    final class TierBindingFactory extends Lambda<DialogEnhanceBinding> implements Function0<DialogEnhanceBinding> {

        public TierBindingFactory() {
            super(0);
        }

        @Override
        public DialogEnhanceBinding invoke() {
            // Inflated without a parent; the root must be a ConstraintLayout, or the cast at the
            // end throws.
            View inflate = TierSelectDialog.this.getLayoutInflater()
                    .inflate(R.layout.download_enhance_image_selection_dialog, null, false);
            // Twelve child views are checked in a fixed order, and missingId holds the ID being
            // tried, so a failure names the first absent one. For example, it names ivIcon when
            // both dividers and ivBestIcon exist but ivIcon does not.
            int missingId = R.id.divider;
            // The dividers are kept as plain Views, so no cast can fail for them. Every other
            // lookup is cast to its expected widget type, and a mismatch throws ClassCastException
            // instead of this method's exception.
            View findChild = ViewBindings.findChild(inflate, missingId);
            if (findChild != null) {
                int divider2Id = R.id.divider2;
                View findChild2 = ViewBindings.findChild(inflate, divider2Id);
                if (findChild2 != null) {
                    int bestIconId = R.id.ivBestIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChild(inflate, bestIconId);
                    if (imageView != null) {
                        int iconId = R.id.ivIcon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChild(inflate, iconId);
                        if (imageView2 != null) {
                            int proBadgeId = R.id.ivProBadge;
                            ImageView imageView3 = (ImageView) ViewBindings.findChild(inflate, proBadgeId);
                            if (imageView3 != null) {
                                int bestQualityId = R.id.textBestQuality;
                                TextView textView = (TextView) ViewBindings.findChild(inflate, bestQualityId);
                                if (textView != null) {
                                    int descriptionBestId = R.id.textDescriptionBest;
                                    TextView textView2 = (TextView) ViewBindings.findChild(inflate, descriptionBestId);
                                    if (textView2 != null) {
                                        int descriptionFreeId = R.id.textDescriptionFree;
                                        TextView textView3 = (TextView) ViewBindings.findChild(inflate, descriptionFreeId);
                                        if (textView3 != null) {
                                            int freeId = R.id.textFree;
                                            TextView textView4 = (TextView) ViewBindings.findChild(inflate, freeId);
                                            if (textView4 != null) {
                                                int freeBadgeId = R.id.tvFreeBadge;
                                                TextView textView5 = (TextView) ViewBindings.findChild(inflate, freeBadgeId);
                                                if (textView5 != null) {
                                                    int freeViewId = R.id.vFree;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChild(inflate, freeViewId);
                                                    if (constraintLayout != null) {
                                                        int proViewId = R.id.vPro;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChild(
                                                                inflate,
                                                                proViewId);
                                                        if (constraintLayout2 != null) {
                                                            return new DialogEnhanceBinding(
                                                                    (ConstraintLayout) inflate,
                                                                    findChild,
                                                                    findChild2,
                                                                    imageView,
                                                                    imageView2,
                                                                    imageView3,
                                                                    textView,
                                                                    textView2,
                                                                    textView3,
                                                                    textView4,
                                                                    textView5,
                                                                    constraintLayout,
                                                                    constraintLayout2);
                                                        }
                                                        missingId = proViewId;
                                                    } else {
                                                        missingId = freeViewId;
                                                    }
                                                } else {
                                                    missingId = freeBadgeId;
                                                }
                                            } else {
                                                missingId = freeId;
                                            }
                                        } else {
                                            missingId = descriptionFreeId;
                                        }
                                    } else {
                                        missingId = descriptionBestId;
                                    }
                                } else {
                                    missingId = bestQualityId;
                                }
                            } else {
                                missingId = proBadgeId;
                            }
                        } else {
                            missingId = iconId;
                        }
                    } else {
                        missingId = bestIconId;
                    }
                } else {
                    missingId = divider2Id;
                }
            }
            // The message carries the full resource name, so a crash report shows which view the
            // layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
