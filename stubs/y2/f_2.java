// Stands in for Coil 2's ImageLoaderOptions under the name the code uses: addLastModifiedToFileCacheKey (a),
// networkObserverEnabled (b), respectCacheHeaders (c), bitmapFactoryMaxParallelism (d).
package y2;

public final class f_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final int d;

    public f_2(boolean a, boolean b, boolean c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
