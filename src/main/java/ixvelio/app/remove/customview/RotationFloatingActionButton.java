/*
 * Wraps an icon in a frame with its own background that can turn the icon in 45-degree steps,
 * tracking its orientation in state. Clicks are routed through the view's own clickListener:
 * setOnClickListener stores the caller's listener instead of installing it. collapse turns the
 * icon back only when it is in the rotated state.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import animation.AnimationEndAction;

import databinding.RotationFloatingActionButtonBinding;

import app.media.ViewBindings;

import ixvelio.app.remove.R;

import ui.RotationClickListener;

public final class RotationFloatingActionButton extends FrameLayout {
    public static final int NONE = 0;

    // 1 = default orientation, 2 = icon rotated by 45 degrees
    public int state;

    public final View.OnClickListener clickListener;

    public View.OnClickListener userClickListener;

    public final RotationFloatingActionButtonBinding binding;

    public boolean rotating;

    public RotationFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rotation_floating_action_button, this);

        ImageView icon = ViewBindings.findChildViewById(this, R.id.icon);
        if (icon == null) {
            final var resValue = getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resValue));
        }
        binding = new RotationFloatingActionButtonBinding(this, icon);
        state = 1;

        clickListener = new RotationClickListener(this, 0);

        setBackgroundResource(R.drawable.bg_rotation_floating_action_button);
    }

    public void rotate(float angle) {
        rotating = true;
        ((ImageView) binding.icon).animate().rotationBy(angle).setDuration(200L).withEndAction(new AnimationEndAction(this, 1)).start();

    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Even a null argument installs clickListener, so the view stays clickable; only
        // userClickListener becomes null.
        userClickListener = l;
        super.setOnClickListener(clickListener);
    }

    public void collapse() {
        if (state == 2) {
            state = 1;

            rotate(-45f);
        }
    }
}
