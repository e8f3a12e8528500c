/*
 * Shows a bottom sheet for choosing a save quality tier, built from fragment arguments and
 * app-wide config. The allowed tiers come from the ARG_IMAGE_QUALITIES string array and decide
 * which tier labels and which pro badge look enabled. AppConfigManager's image save config
 * separately decides which tier rows are shown at all. Clicks on the close button and on each row
 * go to separate listener classes, and the high and best row listeners receive the allowed list.
 * The binding is rebuilt after each destroyed view, the ARG_SESSION_ID value is read once, and
 * every dismissal reports POPUP_SELECT_TIER_CLOSE with that ID.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;

import analytics.AnalyticsHolder;
import kotlin.Lazy;
import kotlin.Unit;
import binding.QualitySelectBinding;
import kotlin.collections.CollectionsKt;
import config.AppConfigManager;
import editor.ImageQuality;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scope.AppScope;
import app.util.BooleanUtils;

import ixvelio.app.remove.R;

import java.util.ArrayList;
import java.util.List;

public final class QualitySelectDialog extends BottomSheetDialogFragment {
    /**
     * Created on first use, so the first call to getBinding() inflates the layout. Calling it
     * before the fragment can supply a layout inflater will fail. Each destroyed view drops it.
     */
    public Lazy binding = LazyFactory.lazy(new BindingProvider());
    /**
     * Read from the arguments on first use and then cached, so arguments replaced after that are
     * not seen. A missing bundle or key yields an empty string.
     */
    public final Lazy sessionId = LazyFactory.lazy(new SessionIdProvider());

    public Function0<Unit> onCancelListener;
    public Function0<Unit> onConfirmListener;
    public Function0<Unit> onHighTierSelected;
    public Function1<? super Dialog, Unit> onDialogCreated;

    private final class BindingProvider extends Lambda implements Function0 {
        BindingProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = QualitySelectDialog.this.getLayoutInflater().inflate(R.layout.download_image_selection_dialog, (ViewGroup) null, false);
            // i always names the view being looked up, so the exception reports the first missing
            // one. For example, if divider2 is absent, the message ends with the divider2 resource
            // name and the later IDs are never checked.
            int i = R.id.divider;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.divider);
            if (findChildViewById != null) {
                i = R.id.divider2;
                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.divider2);
                if (findChildViewById2 != null) {
                    i = R.id.divider3;
                    View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.divider3);
                    if (findChildViewById3 != null) {
                        i = R.id.ibClose;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibClose);
                        if (imageButton != null) {
                            i = R.id.ivBestIcon;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBestIcon);
                            if (imageView != null) {
                                i = R.id.ivIcon;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
                                if (imageView2 != null) {
                                    i = R.id.ivIconStandard;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIconStandard);
                                    if (imageView3 != null) {
                                        i = R.id.ivProBadge;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivProBadge);
                                        if (imageView4 != null) {
                                            i = R.id.textActionStandard;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textActionStandard);
                                            if (textView != null) {
                                                i = R.id.textBestQuality;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textBestQuality);
                                                if (textView2 != null) {
                                                    i = R.id.textDescriptionBest;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textDescriptionBest);
                                                    if (textView3 != null) {
                                                        i = R.id.textDescriptionHigh;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textDescriptionHigh);
                                                        if (textView4 != null) {
                                                            i = R.id.textDescriptionStandard;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textDescriptionStandard);
                                                            if (textView5 != null) {
                                                                i = R.id.textHighQuality;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.textHighQuality);
                                                                if (textView6 != null) {
                                                                    i = R.id.tvSelectQuality;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelectQuality);
                                                                    if (textView7 != null) {
                                                                        i = R.id.vBestQuality;
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vBestQuality);
                                                                        if (constraintLayout != null) {
                                                                            i = R.id.vHighQuality;
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vHighQuality);
                                                                            if (constraintLayout2 != null) {
                                                                                i = R.id.vStandardQuality;
                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vStandardQuality);
                                                                                if (constraintLayout3 != null) {
                                                                                    // The root must be a ConstraintLayout or the cast
                                                                                    // throws ClassCastException. The nineteen arguments
                                                                                    // follow the lookup order above.
                                                                                    return new QualitySelectBinding((ConstraintLayout) view, findChildViewById, findChildViewById2, findChildViewById3, imageButton, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4, textView5, textView6, textView7, constraintLayout, constraintLayout2, constraintLayout3);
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
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    private final class SessionIdProvider extends Lambda implements Function0 {
        SessionIdProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // getArguments is null when no arguments were set, which is treated the same as a
            // missing key.
            Bundle arguments = QualitySelectDialog.this.getArguments();
            String string = arguments == null ? null : arguments.getString("ARG_SESSION_ID");
            // An empty ID is still sent as is in the session_id of the close event.
            return string == null ? "" : string;
        }
    }

    public final QualitySelectBinding getBinding() {
        return (QualitySelectBinding) this.binding.getValue();
    }

    public final String getSessionId() {
        return (String) this.sessionId.getValue();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The ActionSheetStyle theme is applied to a BottomSheetDialog built from the fragment's
        // context; requireContext throws if the fragment is not attached.
        return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The first call here triggers inflation through BindingProvider. After onDestroyView, it
        // inflates again because the binding field was replaced.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view creation inflates a new layout instead of the root the old dialog holds.
        this.binding = LazyFactory.lazy(new BindingProvider());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        List list = null;
        if (arguments != null) {
            // Each entry must be the exact name of an ImageQuality constant. valueOf throws
            // IllegalArgumentException for any other string, which makes onViewCreated fail.
            String[] stringArray = arguments.getStringArray("ARG_IMAGE_QUALITIES");
            if (stringArray != null) {
                // The order and any duplicates of the array are kept, but only membership is
                // tested below.
                list = new ArrayList<>(stringArray.length);
                for (String string : stringArray) {
                    Intrinsics.checkNotNullExpressionValue(string, "it");
                    list.add(ImageQuality.valueOf(string));
                }
            }
        }
        // Both a missing bundle and a missing array give an empty list. In that case the high and
        // best labels are disabled and the badge uses the disabled drawable.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // The argument list only sets the enabled state; whether a row appears is decided by
        // config below, so a row can be visible with its label disabled. For example, with
        // [STANDARD, HIGH], the high label is enabled, while the best label is disabled and shows
        // ic_pro_badge_disabled. No standard label is touched here.
        getBinding().textHighQuality.setEnabled(list.contains(ImageQuality.HIGH));
        TextView textBestQuality = getBinding().textBestQuality;
        ImageQuality best = ImageQuality.BEST;
        textBestQuality.setEnabled(list.contains(best));
        // The badge image follows the same BEST membership check as the best label.
        int badge = list.contains(best) ? R.drawable.ic_pro_badge : R.drawable.ic_pro_badge_disabled;
        getBinding().ivProBadge.setImageResource(badge);
        View bestQualityView = getBinding().vBestQuality;
        Intrinsics.checkNotNullExpressionValue(bestQualityView, "binding.vBestQuality");
        AppConfigManager configManager = AppConfigManager.INSTANCE;
        // 0 is View.VISIBLE and 8 is View.GONE, so a row whose config flag is not true takes no
        // space. The best row follows the pro flag.
        bestQualityView.setVisibility(BooleanUtils.isTrue(configManager.getImageSaveConfig().getPro()) ? 0 : 8);
        View highQualityView = getBinding().vHighQuality;
        Intrinsics.checkNotNullExpressionValue(highQualityView, "binding.vHighQuality");
        // The high and standard rows follow their own flags the same way. Each check reads
        // getImageSaveConfig again rather than keeping one result.
        highQualityView.setVisibility(BooleanUtils.isTrue(configManager.getImageSaveConfig().getHigh()) ? 0 : 8);
        View standardQualityView = getBinding().vStandardQuality;
        Intrinsics.checkNotNullExpressionValue(standardQualityView, "binding.vStandardQuality");
        standardQualityView.setVisibility(BooleanUtils.isTrue(configManager.getImageSaveConfig().getStandard()) ? 0 : 8);
        // Every listener holds this fragment. The high and best row listeners also get the parsed
        // list, the same object used for the enabled states above.
        getBinding().ibClose.setOnClickListener(new ClickDispatcher(this, 0));
        getBinding().vStandardQuality.setOnClickListener(new DialogClickListener(this, 0));
        getBinding().vHighQuality.setOnClickListener(new TierClickListener(this, list));
        getBinding().vBestQuality.setOnClickListener(new BestQualityClickListener(this, list));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // getSessionId returns the cached value, so the logged ID is the one from the first read.
        String sessionId = getSessionId();
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // Leftover of an inlined default argument; the bundle is discarded.
        if ((2 & 2) != 0) {
            new Bundle();
        }
        // The event bundle holds only session_id. It is passed with the POPUP_SELECT_TIER_CLOSE
        // name to the instance that AnalyticsHolder.get returns for AppScope.
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        AnalyticsHolder.get(AppScope.INSTANCE).a.c(null, "POPUP_SELECT_TIER_CLOSE", bundle, false, true, null);
        // super.onDismiss runs after the event is sent. Cancelling the sheet also reaches this
        // method, because a cancelled dialog is dismissed too, so every close path logs the event.
        super.onDismiss(dialogInterface);
    }
}
