// Stands in for the Google Mobile Ads SDK's JavaScript signal engine: invoke() calls a named engine
// function with JSON arguments. This stand-in SDK builds none, as no ad ever fills.
package app.media;

import org.json.JSONObject;

public interface SignalEngine {
    SignalFuture invoke(String function, JSONObject args);
}
