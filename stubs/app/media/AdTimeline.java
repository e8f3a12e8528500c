// Stands in for an unidentified ad library's timeline type, passed to AdEventListener.
package app.media;

public class AdTimeline {
}
