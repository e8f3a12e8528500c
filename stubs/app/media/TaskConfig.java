// Stands in for the Google Mobile Ads SDK's signal configuration handed to signal sources.
package app.media;

public class TaskConfig {
}
