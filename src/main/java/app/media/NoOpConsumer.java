/*
 * Shared consumer that accepts a Payload and does nothing with it.
 */
package app.media;

public final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object obj) {
        Payload payload = (Payload) obj;
    }
}
