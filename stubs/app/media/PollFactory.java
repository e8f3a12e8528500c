// Stands in for an R8-merged Google Mobile Ads SDK Dagger factory whose kind picks the module
// method; the result store it provides comes from its source provider.
package app.media;

public final class PollFactory implements Factory {
    public final Provider source;
    public final int kind;

    public PollFactory(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
