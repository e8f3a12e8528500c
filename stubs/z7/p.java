// Stands in for the Google Mobile Ads SDK's client singleton (d) and its flag registry (c); with no
// ads server to set flags, a flag reads its default.
package z7;

import app.media.vp;

public final class p {
    public static final p d = new p();

    public final Registry c = new Registry();

    public static final class Registry {
        public Object a(vp flag) {
            return flag.defaultValue;
        }
    }
}
