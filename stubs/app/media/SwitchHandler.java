// Stands in for an unidentified R8-merged class that switches on the kind it is built with; only
// its construction is used.
package app.media;

public final class SwitchHandler {
    public final int kind;

    public SwitchHandler(int kind) {
        this.kind = kind;
    }
}
