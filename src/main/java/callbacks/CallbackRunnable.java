package callbacks;

/**
 * Runs after a ViewSlider has slid its view in: the block (if any) hears true.
 */
public final class CallbackRunnable implements Runnable {
    public final ze.l_2<? super Boolean, kotlin.Unit> block;
    public final int kind;

    public CallbackRunnable(ze.l_2<? super Boolean, kotlin.Unit> block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (block != null) {
            block.m(Boolean.TRUE);
        }
    }
}
