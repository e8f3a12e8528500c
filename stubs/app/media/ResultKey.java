// Stands in for an unidentified library's key type that Callback receives results under.
package app.media;

public class ResultKey {
}
