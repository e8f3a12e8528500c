// Stands in for the Google Mobile Ads SDK's wrapper that SwitchFactory builds around a
// configuration model.
package app.media;

public final class ListWrapper {
    public final ConfigModel model;

    public ListWrapper(ConfigModel model) {
        this.model = model;
    }
}
