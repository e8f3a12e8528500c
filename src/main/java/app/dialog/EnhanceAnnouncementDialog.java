/*
 * Shows a centered announcement dialog and reports the user's choice through two optional
 * callbacks; its layout is inflated lazily into an EnhanceAnnouncementBinding. The close button
 * cancels the dialog through PopupClickListener2, which reaches onCancel and onCancelListener. The
 * primary button goes through ActionClickListener, which runs onConfirmListener and then dismisses
 * without cancelling. The callbacks are read only at click or cancel time, so they must be set
 * before the user acts.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;

import kotlin.Lazy;
import kotlin.Unit;
import binding.EnhanceAnnouncementBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;

public final class EnhanceAnnouncementDialog extends DialogFragment {
    /**
     * Not reset in onDestroyView, unlike in QualitySelectDialog, so every view creation returns
     * the root inflated on the first getBinding call.
     */
    public final Lazy binding = LazyFactory.lazy(new BindingProvider());

    /**
     * Either callback may stay null; each call site checks for null before invoking it.
     */
    public Function0<Unit> onCancelListener;
    public Function0<Unit> onConfirmListener;

    private final class BindingProvider extends Lambda implements Function0 {
        BindingProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = EnhanceAnnouncementDialog.this.getLayoutInflater().inflate(R.layout.enhance_image_announcement_dialog, (ViewGroup) null, false);
            // i always holds the ID being looked up, so when a lookup returns null the exception
            // names that view. For example, a missing ivBefore gives "Missing required view with
            // ID: " followed by the ivBefore resource name.
            int i = R.id.ibClose;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibClose);
            if (imageButton != null) {
                i = R.id.ivAfter;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAfter);
                if (imageView != null) {
                    i = R.id.ivBefore;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBefore);
                    if (imageView2 != null) {
                        i = R.id.ivThumb;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivThumb);
                        if (imageView3 != null) {
                            i = R.id.layoutImage;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutImage);
                            if (linearLayout != null) {
                                i = R.id.tvMessage;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                                if (textView != null) {
                                    i = R.id.vPrimary;
                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.vPrimary);
                                    if (appCompatButton != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with ClassCastException.
                                        return new EnhanceAnnouncementBinding((ConstraintLayout) view, imageButton, imageView, imageView2, imageView3, linearLayout, textView, appCompatButton);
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

    public final EnhanceAnnouncementBinding getBinding() {
        return (EnhanceAnnouncementBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is DialogFragment.STYLE_NO_TITLE, paired with the CenterDialog theme.
        setStyle(1, R.style.CenterDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Width is 80% of the screen width, truncated to int; for example, 1080 px gives 864.
            // The -2 is WRAP_CONTENT, so the height follows the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8d), -2);
        }
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the background is
        // set only when a dialog window exists.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Cancelable, so pressing back or tapping outside also cancels the dialog and reaches
        // onCancel.
        setCancelable(true);
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().ibClose.setOnClickListener(new PopupClickListener2(this, 0));
        getBinding().vPrimary.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        Function0<Unit> function0 = this.onCancelListener;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
