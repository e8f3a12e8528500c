/*
 * Converts reader input to a PointF scaled by a factor, and supplies a flag value from the current
 * ConfigReader.
 */
package app.media;

import android.graphics.PointF;

public class PointJsonAdapter implements l3.f0_2, config.ValueSupplier {
    public static final SwitchAdapter INT_ADAPTER = new SwitchAdapter(0);
    public static final PointJsonAdapter INSTANCE = new PointJsonAdapter();
    public static final PointJsonAdapter COPY_INSTANCE = new PointJsonAdapter();

    @Override
    public Object buildValue() {
        config.RegistryState registryState = config.ConfigRegistry.current;
        return flags.ConfigReader.INSTANCE.current().flagValue();
    }

    @Override
    public Object c(m3.c_2 reader, float scale) throws m3.b_2 {
        // Tokens 1 and 3 both pass reader and scale to l3.o_2.b. Token 7 takes two J values as x
        // and y, calls reader.Y while reader.x returns true, and scales both, so values 2 and 3
        // with scale 1.5 give (3.0, 4.5). Any other token throws IllegalArgumentException naming
        // it.
        int token = reader.Q();
        if (token != 1) {
            if (token != 3) {
                if (token == 7) {
                    float x = (float) reader.J();
                    float y = (float) reader.J();
                    while (reader.x()) {
                        reader.Y();
                    }
                    return new PointF(x * scale, y * scale);
                }
                throw new IllegalArgumentException("Cannot convert json to point. Next token is " + m3.d_2.a(token));
            }
            return l3.o_2.b(reader, scale);
        }
        return l3.o_2.b(reader, scale);
    }
}
