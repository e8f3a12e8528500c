/*
 * Shows a permission prompt with a cancel row and a go-to-settings row. The binding is inflated
 * lazily from dialog_permission on the first getBinding call, which onCreateView makes.
 * onCreateView also styles the dialog window and turns off cancelling. onViewCreated then attaches
 * the two row listeners, and onDismiss runs onDismissCallback after the base dismissal. The two
 * callback fields are public and stay null unless assigned.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import databinding.PermissionDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.remove.ui.PopupClickListener2;
import app.remove.ui.ToolsClickListener;
import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;
import ixvelio.app.remove.R;

public final class PermissionDialogFragment extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Under the kotlin.Lazy contract the value does not change once it is built, so onCreateView
     * and onViewCreated work on the same inflated views.
     */
    public final Lazy binding;
    public Function0<Unit> onGoSettingsCallback;
    public Function0<Unit> onDismissCallback;

    public PermissionDialogFragment() {
        // Inflates with no parent, then checks the four children in order; myResId is set before
        // each check, so a miss falls through to the throw naming that id.
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                PermissionDialogFragment permissionDialog = PermissionDialogFragment.this;
                View inflate = permissionDialog.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
                int myResId = R.id.imgPermission;
                ImageView imgPermission = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgPermission);
                if (imgPermission != null) {
                    myResId = R.id.tvPermission;
                    TextView tvPermission = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPermission);
                    if (tvPermission != null) {
                        myResId = R.id.vCancel;
                        LinearLayout vCancel = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.vCancel);
                        if (vCancel != null) {
                            myResId = R.id.vGoSetting;
                            LinearLayout vGoSetting = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.vGoSetting);
                            if (vGoSetting != null) {
                                // All four children were found; the root must be a
                                // ConstraintLayout or this cast throws ClassCastException.
                                return new PermissionDialogBinding((ConstraintLayout) inflate, imgPermission, tvPermission, vCancel, vGoSetting);
                            }
                        }
                    }
                }
                // Reached only on a miss. For example, if vGoSetting is absent, myResId is
                // R.id.vGoSetting and the message carries its full resource name.
                Resources resources = inflate.getResources();
                String myResName = resources.getResourceName(myResId);
                throw new NullPointerException("Missing required view with ID: ".concat(myResName));
            }
        }
        this.binding = LazyFactory.lazy(new BindingFactory());
    }

    public final PermissionDialogBinding getBinding() {
        return (PermissionDialogBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is DialogFragment.STYLE_NO_TITLE, applied together with the CenterDialog theme.
        setStyle(1, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // The dialog or its window can be null, for example when the fragment does not show as a
        // dialog; the background is then skipped.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // code such as the row listeners.
        setCancelable(false);
        // The first getBinding call happens here and triggers the inflation.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both rows get listeners created with kind 1 and this fragment.
        getBinding().vCancel.setOnClickListener(new PopupClickListener2(this, 1));
        getBinding().vGoSetting.setOnClickListener(new ToolsClickListener(this, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The base dismissal runs first; the callback runs afterwards only when one has been
        // assigned.
        super.onDismiss(dialogInterface);
        Function0<Unit> function0 = this.onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
