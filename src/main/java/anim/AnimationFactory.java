package anim;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Animations of the loading dialogs.
 */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    /**
     * Endless turn about the view's centre, one turn a second.
     */
    public static Animation spinAnimation() {
        // The pivot is at 0.5 of the view's own width and height, so it turns about its centre at
        // any size.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatCount(Animation.INFINITE);
        // Linear speed means each repeat joins the next with no slowdown at the seam.
        rotate.setInterpolator(new LinearInterpolator());
        return rotate;
    }
}
