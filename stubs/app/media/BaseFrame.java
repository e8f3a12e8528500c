// Stands in for ExoPlayer's mp4 Atom (package-private there): a box with its four-byte type.
package app.media;

public abstract class BaseFrame {
    public final int type;

    public BaseFrame(int type) {
        this.type = type;
    }
}
