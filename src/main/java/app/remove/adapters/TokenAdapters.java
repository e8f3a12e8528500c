/*
 * A stateless class that implements three callback interfaces by forwarding each call to a static
 * helper: JSON value reading to JsonCodec, span sizes to ImagePickerController, and token errors
 * to CrashLogger.
 */
package app.remove.adapters;

import android.util.JsonReader;

import com.airbnb.epoxy.s_2;

import java.io.IOException;

import tasks.TokenErrorListener;

import logging.CrashLogger;

import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Shared callback implementations: JSON value reading, span size lookup for
 * the image picker, and logging of token generation failures.
 */
public final class TokenAdapters implements
        JsonCodec.JsonValueReader,
        TokenErrorListener,
        s_2.b_2 {

    /**
     * No instance holds state, so either shared instance can serve any of the three interfaces.
     */
    public static final TokenAdapters readerInstance = new TokenAdapters();

    @Override
    public Object readValue(JsonReader jsonReader) throws IOException {
        // Any IOException from parseValue passes to the caller unchanged.
        return JsonCodec.parseValue(jsonReader);
    }

    public static final TokenAdapters tokenInstance = new TokenAdapters();

    @Override
    public int b(int first, int second, int third) {
        // The three arguments are passed through unchanged and in order.
        return ImagePickerController.suggestionHeaderSpanSize(first, second, third);
    }

    @Override
    public void onTokenError(Exception error) {
        int i = DeveloperActivity.REQUEST_CODE;
        // The error is logged under a fixed message and not rethrown, so it does not propagate out
        // of this callback.
        CrashLogger.instance.logError(error, "failed to generate token");
    }
}
