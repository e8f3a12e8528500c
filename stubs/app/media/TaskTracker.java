// Stands in for the Google Mobile Ads SDK's per-engine task tracker; each engine or service gets a
// fresh one.
package app.media;

public final class TaskTracker {
}
