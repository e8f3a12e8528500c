// Stands in for the Google Mobile Ads SDK's task runner that its Dagger wiring hands to the engine
// (not ads.internal.TaskRunner).
package app.media;

public class TaskRunner {
}
