// Stands in for an unidentified library's event argument that NoOpConsumer accepts.
package app.media;

public class Payload {
}
