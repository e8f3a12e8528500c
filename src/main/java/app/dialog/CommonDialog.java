/*
 * A reusable alert dialog fragment. Callers fill the public fields (title, message, icon, gravity
 * and two DialogAction buttons) before it is shown, and onViewCreated copies them into views that
 * CommonBindingFactory builds on first use. onCreateDialog and onCreateView shape the window and
 * turn off back and outside-tap closing. Each button forwards to its DialogAction through the
 * shared click listener classes with action code 1. On dismissal, the framework's own handling
 * runs first and then the optional onDismissCallback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.util.BooleanUtils;
import kotlin.Lazy;
import kotlin.Unit;
import databinding.DialogCommonBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;
import ixvelio.app.remove.R;

public final class CommonDialog extends DialogFragment {
    /**
     * Drives the secondary button: its label and visibility in onViewCreated, and its tap through
     * ClickDispatcher code 1.
     */
    public DialogAction negativeAction;

    public Function0<Unit> onDismissCallback;
    /**
     * Drives the primary button; any non-null action makes it visible, even one with an empty
     * label.
     */
    public DialogAction positiveAction;

    public final Lazy bindingLazy;
    public String title = "";
    /**
     * Drawable resource for the header icon; null hides the icon view.
     */
    public Integer iconRes = null;
    public CharSequence message = "";
    /**
     * Applied to both the title and the message text; 17 is Gravity.CENTER.
     */
    public int gravity = 17;

    public CommonDialog() {
        // The binding is inflated on the first getBinding call and reused after that, so every
        // callback on this instance sees the same views.
        bindingLazy = LazyFactory.lazy(new CommonBindingFactory());
    }

    public final DialogCommonBinding getBinding() {
        return (DialogCommonBinding) this.bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back presses and outside taps no longer close the dialog, so closing is left to the
        // button actions, which receive the Dialog.
        setCancelable(false);
        LinearLayout linearLayout = getBinding().root;
        Intrinsics.checkExpression(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameter(view, "view");
        View view2 = getBinding().tvTitle;
        Intrinsics.checkExpression(view2, "binding.tvTitle");
        int iconVisibility = 0;
        // 0 is View.VISIBLE and 8 is View.GONE; an empty title removes the title row instead of
        // leaving a blank gap.
        view2.setVisibility(this.title.length() > 0 ? 0 : 8);
        getBinding().tvTitle.setText(this.title);
        getBinding().tvContent.setText(this.message);
        View view3 = getBinding().vSecondary;
        Intrinsics.checkExpression(view3, "binding.vSecondary");
        boolean showSecondary = false;
        if (this.negativeAction != null) {
            String label = this.negativeAction.getLabel();
            // An empty label gives TRUE and keeps the secondary button hidden; a null label passes
            // null to BooleanUtils.isTrue instead of a Boolean.
            if (!BooleanUtils.isTrue(label == null ? null : Boolean.valueOf(label.length() == 0))) {
                showSecondary = true;
            }
        }
        view3.setVisibility(showSecondary ? 0 : 8);
        View view4 = getBinding().vPrimary;
        Intrinsics.checkExpression(view4, "binding.vPrimary");
        view4.setVisibility(this.positiveAction != null ? 0 : 8);
        getBinding().vSecondary.setText(this.negativeAction
                != null
                        ? this.negativeAction.getLabel()
                        : null);
        getBinding().vPrimary.setText(this.positiveAction
                != null
                        ? this.positiveAction.getLabel()
                        : null);
        // The image is set only when a resource is given; otherwise the visibility step below
        // hides the view, so no placeholder shows.
        if (this.iconRes != null) {
            getBinding().ivIcon.setImageResource(this.iconRes.intValue());
        }
        View view5 = getBinding().ivIcon;
        Intrinsics.checkExpression(view5, "binding.ivIcon");
        if (this.iconRes == null) {
            iconVisibility = 8;
        }
        view5.setVisibility(iconVisibility);
        getBinding().tvTitle.setGravity(this.gravity);
        getBinding().tvContent.setGravity(this.gravity);
        // Both buttons use action code 1, which the two listener classes map to this dialog's
        // negative and positive actions.
        getBinding().vSecondary.setOnClickListener(new ClickDispatcher(this, 1));
        getBinding().vPrimary.setOnClickListener(new DialogClickListener(this, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs after super.onDismiss, so the fragment has finished its own dismissal handling when
        // the callback fires.
        Function0<Unit> callback = this.onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // The width is 80% of the screen, e.g. 1080 px gives 864 px; -2 is WRAP_CONTENT, so
            // the height follows the content.
            window.setLayout(
                    (int) (getResources().getDisplayMetrics().widthPixels * 0.8),
                    -2);
        }
        return onCreateDialog;
    }

    // Inflates dialog_common and binds its views, failing on the first missing one.
    final class CommonBindingFactory extends Lambda<DialogCommonBinding> implements Function0<DialogCommonBinding> {

        public CommonBindingFactory() {
            super(0);
        }

        @Override
        public DialogCommonBinding invoke() {
            View inflate = CommonDialog.this.getLayoutInflater().inflate(R.layout.dialog_common, null, false);
            int missingId = R.id.ivIcon;
            // Looks up five child views in a fixed order, and missingId holds the ID being tried,
            // so the exception names the first absent view. For example, it names tvContent when
            // the icon exists but the content text does not.
            ImageView imageView = (ImageView) ViewBindings.findChild(inflate, missingId);
            if (imageView != null) {
                int contentId = R.id.tvContent;
                TextView textView = (TextView) ViewBindings.findChild(inflate, contentId);
                if (textView != null) {
                    int titleId = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChild(inflate, titleId);
                    if (textView2 != null) {
                        int primaryId = R.id.vPrimary;
                        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChild(inflate, primaryId);
                        if (primaryButton != null) {
                            int secondaryId = R.id.vSecondary;
                            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChild(inflate, secondaryId);
                            if (secondaryButton != null) {
                                return new DialogCommonBinding(
                                        (LinearLayout) inflate,
                                        imageView,
                                        textView,
                                        textView2,
                                        primaryButton,
                                        secondaryButton);
                            }
                            missingId = secondaryId;
                        } else {
                            missingId = primaryId;
                        }
                    } else {
                        missingId = titleId;
                    }
                } else {
                    missingId = contentId;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
