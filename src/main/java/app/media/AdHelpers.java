/*
 * Gathers several small helpers behind one class that implements six interfaces: C-style escaping
 * of byte arrays, creation of a cache-backed Future, a table of maximum byte rates per encoding,
 * logging of ad request signals, error reporting, writing a ByteBuffer to a file for Glide, and
 * reading a flag value. The class has no instance fields, so the methods share no instance state.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class AdHelpers implements ValueConverter, ResultProvider, ValueSource, Encoder, util.ConfigHolder, config.ValueSupplier {
    public static final AdHelpers INSTANCE = new AdHelpers();
    public static final SizeConverter FIXED_CONVERTER = new SizeConverter(1);
    public static final AdHelpers PLAIN_INSTANCE = new AdHelpers();
    public static final AdHelpers DEFAULT_INSTANCE = new AdHelpers();

    public AdHelpers() {
    }

    public AdHelpers(setup.ConfigBuilder configBuilder) {
    }

    /**
     * Produces an escaped, printable form of the bytes. Quote, apostrophe and backslash get a
     * backslash prefix, and the seven control codes 7 to 13 get letter escapes. Printable ASCII
     * from 32 to 126 is copied as is, and every other byte becomes a backslash plus three octal
     * digits.
     */
    public static String escapeBytes(bytes.ByteArray byteArray) {
        // Each byte yields at least one character, so the byte count is the smallest possible
        // result length.
        StringBuilder builder = new StringBuilder(byteArray.size());
        for (int i = 0; i < byteArray.size(); i++) {
            byte value = byteArray.byteAt(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                if (value >= 32 && value <= 126) {
                                    builder.append((char) value);
                                    break;
                                } else {
                                    // The byte is sign-extended to an int before the shifts, and
                                    // the masks keep only its low eight bits: byte 0x01 gives
                                    // \001, and byte -1 gives the digits 3, 7 and 7, so \377.
                                    builder.append('\\');
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * Wires a loader and a writer to one shared CacheState and CacheResult, then creates and
     * connects the store; the Future returned is the same CacheResult that both of them were
     * given.
     */
    public static final Future createCache(Context context, AdRequest adRequest) {
        CacheState cacheState = new CacheState(context);
        CacheResult cacheResult = new CacheResult(cacheState);
        CacheLoader cacheLoader = new CacheLoader(cacheState, adRequest, cacheResult);
        CacheWriter cacheWriter = new CacheWriter(cacheState, cacheResult);
        // Assignment and connect happen under the state's lock, so code that synchronizes on the
        // same lock cannot run between them.
        synchronized (cacheState.lock) {
            (cacheState.store = new CacheStore(context, core.AppContainer.INSTANCE.threadSource.current(), cacheLoader, cacheWriter)).connect();
            return cacheResult;
        }
    }

    /**
     * Maps an encoding constant to its maximum rate in bytes per second; encodings 6 and 18 share
     * one value, and any unlisted encoding throws.
     */
    public static int maxByteRateFor(int encoding) {
        switch (encoding) {
            case 5:
                return 80000;
            case 6:
            case 18:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Logs a header line and then the signals pretty-printed with a two-space indent, and returns
     * the same object unchanged; a JSONException from formatting reaches the caller.
     */
    @Override
    public Object logSignals(Object obj) throws JSONException {
        JSONObject signals = (JSONObject) obj;
        util.AdLog.debug("Ad request signals:");
        util.AdLog.debug(signals.toString(2));
        return signals;
    }

    /**
     * Reports an error built from code 11 with null extra arguments to the given ErrorListener;
     * any other argument type throws ClassCastException.
     */
    @Override
    public void handle(Object obj) {
        ((ErrorListener) obj).onError(ErrorFactory.create(11, null, null));
    }

    /**
     * Writes the whole buffer to the file through Glide's ByteBufferUtil; an IOException becomes a
     * false result instead of being thrown, and other exceptions pass through.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the value held by SignalReader's current entry at the time of the call.
     */
    @Override
    public Object buildValue() {
        config.RegistryState registryState = config.ConfigRegistry.current;
        return flags.SignalReader.INSTANCE.current().value();
    }
}
