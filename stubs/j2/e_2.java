// Stands in for coil.ImageLoader under the name the code uses: newBuilder() is a(), and its
// Builder (a_2) keeps the context (a) and the default request options (b), crossfade is b(boolean)
// and build() is a(). Hands on to the real loader; the loader it builds is a g_2.
package j2;

import android.content.Context;

import coil.ImageLoader;

public abstract class e_2 {
    public final Context context;
    public final ImageLoader loader;

    protected e_2(Context context, ImageLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    /** ImageLoader.newBuilder. */
    public final a_2 a() {
        return new a_2(context, loader.newBuilder(), new t2.a_2(loader.getDefaults().getPlaceholder()));
    }

    /** ImageLoader.Builder. */
    public static final class a_2 {
        public final Context a;
        public t2.a_2 b;
        private final ImageLoader.Builder builder;

        a_2(Context context, ImageLoader.Builder builder, t2.a_2 defaults) {
            this.a = context;
            this.builder = builder;
            this.b = defaults;
        }

        /** Builder.crossfade(Boolean). */
        public final a_2 b(boolean enable) {
            builder.crossfade(enable);
            return this;
        }

        /** Builder.build(). */
        public final e_2 a() {
            if (b != null && b.placeholder != null) {
                builder.placeholder(b.placeholder);
            }
            return new g_2(a, builder.build());
        }
    }
}
