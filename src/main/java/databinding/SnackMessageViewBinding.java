/*
 * Inflates the snack message layout and binds its icon, message text, primary action button and
 * card, under a FrameLayout root returned by getRoot. bind passes four require lookups straight
 * into the constructor, so they run left to right and the first missing id aborts with a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import ixvelio.app.remove.R;

/**
 * View binding for res/layout/snack_message_view.xml (SnackMessageView's content), written the way
 * view binding generates it, with the field names the code reads: icon (tsbIcon), message
 * (tsbMessage), primaryAction (tsbPrimaryAction) and root, the card (tsbRoot); getRoot() is the
 * layout's FrameLayout.
 */
public final class SnackMessageViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView icon;
    public final TextView message;
    public final AppCompatImageButton primaryAction;
    public final CardView root;

    public SnackMessageViewBinding(FrameLayout rootView, AppCompatImageView icon, TextView message,
            AppCompatImageButton primaryAction, CardView root) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
        this.primaryAction = primaryAction;
        this.root = root;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static SnackMessageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SnackMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Built unattached and added to parent only when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.snack_message_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnackMessageViewBinding bind(View rootView) {
        // The FrameLayout cast is the first argument and is evaluated before the require calls, so
        // a root of another type throws ClassCastException before any child is looked up.
        return new SnackMessageViewBinding((FrameLayout) rootView, require(rootView, R.id.tsbIcon),
                require(rootView, R.id.tsbMessage), require(rootView, R.id.tsbPrimaryAction),
                require(rootView, R.id.tsbRoot));
    }

    /**
     * The return type is inferred from each constructor parameter, so the unchecked cast lets one
     * helper serve all four view classes; a view of the wrong class fails at the caller, not
     * inside.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
