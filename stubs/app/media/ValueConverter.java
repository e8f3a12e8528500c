// Stands in for the Google Mobile Ads SDK's copy of Guava's Function, as used to log the request
// signals.
package app.media;

import org.json.JSONException;

public interface ValueConverter {
    Object logSignals(Object obj) throws JSONException;
}
