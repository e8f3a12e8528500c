package animation;

import ixvelio.app.remove.customview.RotationFloatingActionButton;

/**
 * End action of RotationFloatingActionButton's turn animation (kind 1): the button may turn again.
 */
public final class AnimationEndAction implements Runnable {
    public final Object target;
    public final int kind;

    public AnimationEndAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The target must be a RotationFloatingActionButton; any other object fails this cast.
     */
    @Override
    public final void run() {
        ((RotationFloatingActionButton) this.target).rotating = false;
    }
}
