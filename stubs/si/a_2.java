package si;

import timber.log.Timber;

/**
 * Stand-in under the name the code uses for Timber (a = the Forest; l = tag, e = log an error).
 */
public final class a_2 {
    public static final b_2 a = new b_2();

    /** The planted trees as one (c_2.i = Tree.log(priority, t)), as the code walks Timber's tree array. */
    public static final c_2[] c = {new c_2()};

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

        /** Debug message. */
        public void a(String message) {
            Timber.d(message);
        }

        public void c(String message) {
            Timber.e(message);
        }
    }

    public static final class c_2 {
        public void i(int priority, Throwable t) {
            Timber.log(priority, t);
        }
    }
}
