// Stands in for Lottie's moshi JsonReader under its obfuscated method names; each call is handed to
// a real com.airbnb.lottie.parser.moshi.JsonReader, its IOException wrapped in m3.b_2.
package m3;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Each method acts as the JsonReader call it wraps; because m3.b_2 extends IOException and keeps
 * the cause and its message, a caller catching IOException still catches what these throw.
 */
public class c_2 {
    public final JsonReader reader;

    public c_2(JsonReader reader) {
        this.reader = reader;
    }

    /** peek: the token's position in JsonReader.Token plus one (1 BEGIN_ARRAY ... 7 NUMBER). */
    public int Q() throws b_2 {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** beginArray */
    public void b() throws b_2 {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** endArray */
    public void i() throws b_2 {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** beginObject */
    public void f() throws b_2 {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** endObject */
    public void l() throws b_2 {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** hasNext */
    public boolean x() throws b_2 {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** nextDouble */
    public double J() throws b_2 {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** nextBoolean */
    public boolean C() throws b_2 {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** selectName */
    public int V(a_2 names) throws b_2 {
        try {
            return reader.selectName(names.options);
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** skipName */
    public void X() throws b_2 {
        try {
            reader.skipName();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** skipValue */
    public void Y() throws b_2 {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new b_2(e);
        }
    }

    /** JsonReader.Options; a = of. */
    public static final class a_2 {
        public final JsonReader.Options options;

        private a_2(JsonReader.Options options) {
            this.options = options;
        }

        public static a_2 a(String... names) {
            return new a_2(JsonReader.Options.of(names));
        }
    }
}
