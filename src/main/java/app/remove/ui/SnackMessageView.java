/*
 * A snack-style message bar: a LinearLayout that inflates its own layout and binds four required
 * child views. After construction, setters change the card's background colour, the icon, the
 * message text and the close action. The constructor throws if any bound view is missing, so a
 * built instance always has a complete binding.
 */
package app.remove.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import app.media.Intrinsics;
import databinding.SnackMessageViewBinding;
import app.media.ViewBindings;

import kotlin.Unit;

import ixvelio.app.remove.R;

public final class SnackMessageView extends LinearLayout {
    public SnackMessageViewBinding binding;

    public SnackMessageView(Context context) {
        super(context);
        // Inflated with attachToRoot false and then added by hand, so the root is a direct child
        // of this layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.snack_message_view, this, false);
        addView(inflate);

        // i holds the ID currently being looked up, so the exception below names the first view
        // that is missing.
        int i = R.id.tsbIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.tsbIcon);
        if (appCompatImageView != null) {
            i = R.id.tsbMessage;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tsbMessage);
            if (textView != null) {
                i = R.id.tsbPrimaryAction;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.tsbPrimaryAction);
                if (appCompatImageButton != null) {
                    i = R.id.tsbRoot;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.tsbRoot);
                    if (cardView != null) {
                        // The inflated root is cast to FrameLayout, so the layout's top element
                        // must be a FrameLayout.
                        binding = new SnackMessageViewBinding((FrameLayout) inflate, appCompatImageView, textView, appCompatImageButton, cardView);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, if tsbIcon is found but tsbMessage
        // is not, i is R.id.tsbMessage and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void setColor(int colorRes) {
        CardView cardView = binding.root;
        Context context = getContext();
        // colorRes is a colour resource ID, which is resolved here to an ARGB int against the
        // view's context.
        int color = ContextCompat.getColor(context, colorRes);
        cardView.setCardBackgroundColor(color);
    }

    public final void setIcon(int iconRes) {
        // iconRes is a drawable resource ID.
        AppCompatImageView appCompatImageView = binding.icon;
        appCompatImageView.setImageResource(iconRes);
    }

    public final void setMessage(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "message");
        TextView textView = binding.message;
        textView.setText(charSequence);
    }

    public final void setOnClosePressedListener(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "onClose");
        AppCompatImageButton appCompatImageButton = binding.primaryAction;
        // Code 0 makes PopupClickListener simply invoke onClose when the button is clicked.
        appCompatImageButton.setOnClickListener(new PopupClickListener(function0, 0));
    }
}
