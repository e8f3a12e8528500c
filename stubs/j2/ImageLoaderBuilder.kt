// Stands in for Coil 2's ImageLoader and ImageLoader.Builder under the name the code uses. The loader is a
// coil.ImageLoader handing on to the one the builder builds; the builder keeps the default request options (config,
// the requests.ImageConfig stand-in) and the loader options (cachePolicy, the y2.f_2 stand-in) as fields, the way the
// code sets them, and build() hands them to Coil's own builder.
package j2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil.ImageLoader
import coil.request.CachePolicy
import coil.size.Precision
import coil.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher
import requests.ImageConfig
import y2.f_2

class ImageLoaderBuilder(loader: ImageLoader) : ImageLoader by loader {

    class Builder(context: Context) {
        private val context: Context = context.applicationContext
        @JvmField var config = ImageConfig()
        @JvmField var cachePolicy = f_2(true, true, true, 4)

        fun build(): ImageLoaderBuilder {
            val v = config.values
            fun policy(i: Int) = CachePolicy.values()[(v[i] as Int) - 1]
            val builder = ImageLoader.Builder(context)
            (v[0] as CoroutineDispatcher?)?.let { builder.interceptorDispatcher(it) }
            (v[1] as CoroutineDispatcher?)?.let { builder.fetcherDispatcher(it) }
            (v[2] as CoroutineDispatcher?)?.let { builder.decoderDispatcher(it) }
            (v[3] as CoroutineDispatcher?)?.let { builder.transformationDispatcher(it) }
            (v[4] as Transition.Factory?)?.let { builder.transitionFactory(it) }
            builder.precision(Precision.values()[(v[5] as Int) - 1])
            (v[6] as Bitmap.Config?)?.let { builder.bitmapConfig(it) }
            builder.allowHardware(v[7] as Boolean).allowRgb565(v[8] as Boolean)
            (v[9] as Drawable?)?.let { builder.placeholder(it) }
            (v[10] as Drawable?)?.let { builder.error(it) }
            (v[11] as Drawable?)?.let { builder.fallback(it) }
            builder.memoryCachePolicy(policy(12)).diskCachePolicy(policy(13)).networkCachePolicy(policy(14))
            builder.addLastModifiedToFileCacheKey(cachePolicy.a).networkObserverEnabled(cachePolicy.b)
                .respectCacheHeaders(cachePolicy.c).bitmapFactoryMaxParallelism(cachePolicy.d)
            return ImageLoaderBuilder(builder.build())
        }
    }
}
