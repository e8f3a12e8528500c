/*
 * A centered dialog fragment that invites the user to share the app. Creating the fragment sets a
 * no-title style and logs a launch event. onCreateView gives the window a rounded background and
 * returns the root of a binding that ShareBindingFactory builds on first use. onViewCreated sends
 * the close and share taps to click routers and hides the exit row.
 */
package app.dialog;

import android.app.Dialog;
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
import kotlin.Lazy;
import kotlin.Unit;
import databinding.DialogShareBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.media.Intrinsics;
import app.media.LazyFactory;
import app.media.ViewBindings;
import scope.AppScope;
import ixvelio.app.remove.R;

public final class ShareAppDialog extends DialogFragment {
    public Function0<Unit> dismissCallback;

    public final Lazy bindingLazy;

    public ShareAppDialog() {
        // Inflation waits for the first getBinding call and is cached, so onCreateView and
        // onViewCreated work on the same view tree.
        bindingLazy = LazyFactory.lazy(new ShareBindingFactory());
    }

    public final DialogShareBinding getBinding() {
        return (DialogShareBinding) this.bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so only the layout and the CenterDialog theme
        // shape the window.
        setStyle(1, R.style.CenterDialog);
        // The mask test is always true, so an empty Bundle is always passed as the event
        // parameters.
        Bundle params = (2 & 2) != 0 ? new Bundle() : null;
        // Logged in onCreate, so the launch event fires once per fragment creation, including
        // recreation after a configuration change.
        AnalyticsHolder.get(AppScope.INSTANCE).client.logEvent(null, "POPUP_SHARE_APP_LAUNCH", params, false, true, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Set from onCreateView because the dialog window exists by then; a null dialog or
                // window skips the styling.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        return getBinding().root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameter(view, "view");
        // Close and share go to routers keyed by action codes 2 and 1, with this dialog as the
        // target; the two PopupClickListener classes come from different packages.
        getBinding().btnClose.setOnClickListener(new app.remove.ui.PopupClickListener(this, 2));
        getBinding().btnShare.setOnClickListener(new PopupClickListener(this, 1));
        View view2 = getBinding().btnExit;
        Intrinsics.checkExpression(view2, "binding.btnExit");
        // 8 is View.GONE, so the exit row takes no space; its listener is still attached below, so
        // showing the row is enough to make it respond.
        view2.setVisibility(8);
        getBinding().btnExit.setOnClickListener(new PopupActionClickListener(this, 1));
    }

    // Inflates dialog_share and binds its views, failing on the first missing one.
    final class ShareBindingFactory extends Lambda<DialogShareBinding> implements Function0<DialogShareBinding> {

        public ShareBindingFactory() {
            super(0);
        }

        @Override
        public DialogShareBinding invoke() {
            // With no parent given, the root's own layout_ attributes are not applied, and the
            // dialog window decides its size.
            View inflate = ShareAppDialog.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
            // Checks eight child views in a fixed order, and missingId holds the ID being tried,
            // so a failure names the first absent one. For example, it names btnShare when
            // btnClose and btnExit exist but btnShare does not.
            int missingId = R.id.btnClose;
            ImageButton imageButton = (ImageButton) ViewBindings.findChild(inflate, missingId);
            if (imageButton != null) {
                int exitId = R.id.btnExit;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChild(inflate, exitId);
                if (linearLayout != null) {
                    int shareId = R.id.btnShare;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChild(inflate, shareId);
                    if (linearLayout2 != null) {
                        int shareImageId = R.id.ivShareImage;
                        ImageView imageView = (ImageView) ViewBindings.findChild(inflate, shareImageId);
                        if (imageView != null) {
                            int cancelId = R.id.tvCancel;
                            TextView textView = (TextView) ViewBindings.findChild(inflate, cancelId);
                            if (textView != null) {
                                int confirmId = R.id.tvConfirm;
                                TextView textView2 = (TextView) ViewBindings.findChild(inflate, confirmId);
                                if (textView2 != null) {
                                    int bodyId = R.id.tvShareBody;
                                    TextView textView3 = (TextView) ViewBindings.findChild(inflate, bodyId);
                                    if (textView3 != null) {
                                        int titleId = R.id.tvShareTitle;
                                        TextView textView4 = (TextView) ViewBindings.findChild(inflate, titleId);
                                        if (textView4 != null) {
                                            return new DialogShareBinding(
                                                    (ConstraintLayout) inflate,
                                                    imageButton,
                                                    linearLayout,
                                                    linearLayout2,
                                                    imageView,
                                                    textView,
                                                    textView2,
                                                    textView3,
                                                    textView4);
                                        }
                                        missingId = titleId;
                                    } else {
                                        missingId = bodyId;
                                    }
                                } else {
                                    missingId = confirmId;
                                }
                            } else {
                                missingId = cancelId;
                            }
                        } else {
                            missingId = shareImageId;
                        }
                    } else {
                        missingId = shareId;
                    }
                } else {
                    missingId = exitId;
                }
            }
            // getResourceName turns the ID into its full resource name for the message; because of
            // the check order, only the first gap is reported even when several views are missing.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
