/*
 * Marker interface with two stateless singleton implementations, DefaultInterceptor and
 * NoOpInterceptor, that differ only by type.
 */
package app.remove.network;

public interface Interceptors {
    final class DefaultInterceptor implements Interceptors {
        public static final Interceptors.DefaultInterceptor INSTANCE = new Interceptors.DefaultInterceptor();
    }

    final class NoOpInterceptor implements Interceptors {
        public static final Interceptors.NoOpInterceptor INSTANCE = new Interceptors.NoOpInterceptor();
    }
}
