/*
 * Builds a compound item of an icon and a label, filled from XML attributes at construction and
 * changeable afterwards through setters. The constructor inflates the layout directly into this
 * view and requires both children. It then reads the item's styled attributes and applies them,
 * recycling the array afterwards.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.bs0;
import app.media.ez;

import ixvelio.app.remove.R;

import databinding.HorizontalToolItemViewBinding;

public final class HorizontalToolItemView extends ConstraintLayout {
    public final HorizontalToolItemViewBinding binding;

    public HorizontalToolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ez.i(context, "context");
        final var inflater = LayoutInflater.from(context);
        // The two-argument inflate attaches the layout to this view, so the lookups below search
        // this view rather than a separate root.
        inflater.inflate(R.layout.horizontal_tool_item_view, this);

        // id of the view being looked up, reported if it is missing
        int missingId = R.id.icon;
        // missingId tracks the current lookup, so a null result reports that id in the exception.
        final ImageView icon = (ImageView) bs0.f(this, R.id.icon);
        if (icon != null) {
            missingId = R.id.text;
            final TextView text = (TextView) bs0.f(this, R.id.text);
            if (text != null) {
                this.binding = new HorizontalToolItemViewBinding(this, icon, text);

                final int[] attributes = R.styleable.HorizontalToolItemView;
                final var noStyle = 0;

                // Zero for both the default style attribute and the default style resource, so
                // only values from attrs and the theme apply.
                final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, attributes, noStyle, noStyle);
                ez.h(array, "context.theme.obtainStyl\u2026zontalToolItemView, 0, 0)");

                try {
                    // Indices follow the order of the styleable array: index 1 is read as the
                    // title and index 0 as the icon. An absent attribute yields null, which gives
                    // an empty label or no image.
                    final String titleText = array.getString(1);
                    final Drawable drawable = array.getDrawable(0);

                    text.setText(titleText);
                    icon.setImageDrawable(drawable);

                } finally {

                    // Runs even if applying the values throws; the TypedArray must not be used
                    // after recycle.
                    array.recycle();
                }
                return;
            }
        }
        final String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setDrawableRes(final int drawableRes) {
        ((ImageView) binding.icon).setImageResource(drawableRes);
    }

    /**
     * Takes a string resource id; the CharSequence overload below takes literal text instead.
     */
    public final void setText(final int resId) {
        ((TextView) binding.text).setText(resId);
    }

    public final void setText(final CharSequence text) {
        ez.i(text, "text");
        ((TextView) binding.text).setText(text);
    }
}
