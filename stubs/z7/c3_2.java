// Stands in for an R8-merged Google Mobile Ads SDK runnable (target and kind); its GMA bodies are
// not in the app, so run() does nothing.
package z7;

public final class c3_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
