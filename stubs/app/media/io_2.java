// Stands in for a protobuf-lite value that a qn message holds.
package app.media;

public class io_2 {
}
