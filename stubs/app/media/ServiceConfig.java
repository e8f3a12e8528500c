// Stands in for the Google Mobile Ads SDK's generated Dagger component: the shared providers that
// AdComponents builds its own providers from.
package app.media;

public final class ServiceConfig {
    public final Provider taskSource;
    public final Provider pollSource;
    public final Provider executorProvider;
    public final Provider loggerProvider;
    public final Provider clientSource;

    public ServiceConfig(Provider taskSource, Provider pollSource, Provider executorProvider, Provider loggerProvider, Provider clientSource) {
        this.taskSource = taskSource;
        this.pollSource = pollSource;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        this.clientSource = clientSource;
    }
}
