// Stands in for a Google Mobile Ads SDK flag: its name and default value.
package app.media;

public final class vp {
    public final String name;
    public final Object defaultValue;

    public vp(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
