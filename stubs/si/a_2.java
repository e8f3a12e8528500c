package si;

import timber.log.Timber;

/**
 * Stand-in under the name the code uses for Timber (a = the Forest; l = tag, e = log an error).
 */
public final class a_2 {
    public static final b_2 a = new b_2();

    private a_2() {
    }

    public static final class b_2 {
        public b_2 l(String tag) {
            Timber.tag(tag);
            return this;
        }

        public void e(Throwable t, String message) {
            Timber.e(t, message);
        }
    }
}
