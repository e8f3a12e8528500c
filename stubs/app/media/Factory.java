// Stands in for Dagger's Factory (dagger.internal.Factory): a Provider that builds its value.
package app.media;

public interface Factory extends Provider {
}
