/*
 * Inflates a tool button layout into this ConstraintLayout, resolves its icon, label and text
 * views, and fills them from the ToolItemView XML attributes. The label is shown only when its
 * attribute is non-empty and is otherwise hidden with GONE.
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

public final class ToolItemView extends ConstraintLayout {
    public ToolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ez.i(context, "context");
        LayoutInflater.from(context).inflate(R.layout.layout_tool_view, this);
        // i holds the id being resolved, so the exception below names the first view that was not
        // found.
        int i = R.id.icon;
        ImageView imageView = (ImageView) bs0.f(this, R.id.icon);
        if (imageView != null) {
            i = R.id.label;
            TextView textView = (TextView) bs0.f(this, R.id.label);
            if (textView != null) {
                i = R.id.text;
                TextView textView2 = (TextView) bs0.f(this, R.id.text);
                if (textView2 != null) {
                    TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ToolItemView, 0, 0);
                    ez.h(obtainStyledAttributes, "context.theme.obtainStyl\u2026eable.ToolItemView, 0, 0)");
                    try {
                        // Styleable index 0 is the icon drawable, 1 goes to the text view and 2 to
                        // the label; an absent attribute yields null.
                        String string = obtainStyledAttributes.getString(1);
                        Drawable drawable = obtainStyledAttributes.getDrawable(0);
                        String string2 = obtainStyledAttributes.getString(2);
                        textView2.setText(string);
                        imageView.setImageDrawable(drawable);
                        textView.setText(string2);
                        textView.setVisibility(string2 == null || string2.length() == 0 ? 8 : 0);
                    } finally {
                        // recycle sits in finally so the TypedArray is released even if a setter
                        // throws.
                        obtainStyledAttributes.recycle();
                    }
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
