// Stands in for the name of a Lottie JsonReader.Token given as m3.c_2.Q() numbers it.
package m3;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class d_2 {
    public static String a(int token) {
        return JsonReader.Token.values()[token - 1].name();
    }
}
