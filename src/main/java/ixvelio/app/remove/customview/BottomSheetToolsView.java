/*
 * Shows three tool items in a sheet laid over a full-size scrim, and hides them again. The
 * constructor inflates the layout and requires each tool view to be present. It wraps the root in
 * a ViewSlider anchored to the bottom edge, then wires one listener per item and one for the
 * scrim. collapse first reports onDismiss to the registered Callback, then asks the slider to
 * animate the sheet out, and the lambda it passes makes the whole view GONE. The Callback is
 * optional and is checked for null before use.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.media.bs0;
import app.media.ez;

import app.remove.ui.ActionClickListener;
import app.remove.ui.ActivityClickListener;
import app.remove.ui.NoOpClickListener;
import app.remove.ui.PopupClickListener2;
import app.remove.ui.ToolsClickListener;
import app.remove.ui.ViewSlider;

import ixvelio.app.remove.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

public final class BottomSheetToolsView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    public final ViewSlider binding;

    public Callback callback;

    public BottomSheetToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ez.i(context, "context");
        final var inflater = LayoutInflater.from(context);
        // Inflated without attaching, so the next line can add the root as this frame's only
        // child.
        final var container = inflater.inflate(R.layout.bottom_sheet_tools_view, this, false);
        this.addView(container);

        // id of the view being looked up, reported if it is missing
        int missingId = R.id.enhance_image;
        // missingId is set before each lookup, so when a lookup yields null the exception names
        // the first absent id. For example, with enhance_image present and remove_object absent,
        // the message carries remove_object's resource name.
        final ViewGroup enhanceImage = (ToolItemView) bs0.f(container, R.id.enhance_image);
        if (enhanceImage != null) {
            missingId = R.id.remove_object;
            final ViewGroup removeObject = (ToolItemView) bs0.f(container, R.id.remove_object);
            if (removeObject != null) {
                missingId = R.id.restyle_photo;
                final ViewGroup restyleButton = (ToolItemView) bs0.f(container, R.id.restyle_photo);
                if (restyleButton != null) {
                    final ViewGroup sheet = (ConstraintLayout) container;

                    this.binding = new ViewSlider(sheet, ViewSlider.Edge.BOTTOM, false, 4);

                    this.setBackgroundColor(ContextCompat.getColor(context, R.color.scrim));
                    // The scrim, which is this frame itself, is the click target outside the
                    // sheet; clicks there go to a listener built with this view.
                    this.setOnClickListener(new PopupClickListener2(this, DEFAULT_VALUE));

                    removeObject.setOnClickListener(new ToolsClickListener(this, DEFAULT_VALUE));
                    enhanceImage.setOnClickListener(new ActionClickListener(this, DEFAULT_VALUE));
                    restyleButton.setOnClickListener(new ActivityClickListener(this, DEFAULT_VALUE));
                    // Setting a listener makes the sheet clickable, so taps on its background are
                    // consumed by the sheet instead of reaching the scrim's listener on this view.
                    sheet.setOnClickListener(NoOpClickListener.INSTANCE);
                    return;
                }
            }
        }
        final String resourceName = container.getResources().getResourceName(missingId);
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // layout id exactly.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final void collapse() {
        final var cb = this.callback;
        if (cb != null) {
            // Listeners hear the dismissal before the hide animation starts, not after the view is
            // gone.
            cb.onDismiss();
        }

        final class HideWhenDone extends Lambda implements Function1 {
            public HideWhenDone() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                ((Boolean) result).booleanValue();

                // Hides this whole frame, scrim included, not just the sheet that the slider
                // moved.
                setVisibility(View.GONE);

                return Unit.INSTANCE;
            }
        }

        binding.animateVisibility(false, new HideWhenDone());

    }

    /**
     * Receiver for the sheet's events, set through setCallback; collapse calls onDismiss on it
     * when one is set.
     */
    public interface Callback {
        public abstract void onDismiss();

        public abstract void onToolSelected(ToolType type);
    }

    public static enum ToolType {
        REMOVE_OBJECT,
        ENHANCE,
        RESTYLE
    }
}
