// Stands in for the Google Mobile Ads SDK's wrapper that SwitchFactory builds around a model
// source.
package app.media;

public final class ModelWrapper {
    public final model.ModelSource source;

    public ModelWrapper(model.ModelSource source) {
        this.source = source;
    }
}
