package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Runs after a ViewSlider has slid its view in: the block (if any) hears true.
 */
public final class CallbackRunnable implements Runnable {
    public final Function1<? super Boolean, kotlin.Unit> block;
    public final int kind;

    public CallbackRunnable(Function1<? super Boolean, kotlin.Unit> block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null block makes run do nothing. The block only ever receives true.
        if (block != null) {
            block.invoke(Boolean.TRUE);
        }
    }
}
