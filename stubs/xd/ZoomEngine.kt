// Stands in for ZoomLayout's engine (com.otaliastudios.zoom.ZoomEngine) under the name and members the code uses: the
// scroll offsets and the zoomed content width in whole pixels, the zoom state, zoomTo / setZoom, and a listener whose
// two calls are onUpdate (onZoomChanged) and onIdle (onEngineUpdated).
package xd

import android.graphics.Matrix
import com.otaliastudios.zoom.ZoomEngine as Engine

class ZoomEngine(val engine: Engine) {
    /** Minus the content's left edge on screen (negative while narrower content sits centred). */
    val offsetX: Int get() = engine.computeHorizontalScrollOffset()

    /** Minus the content's top edge on screen. */
    val offsetY: Int get() = engine.computeVerticalScrollOffset()

    /** The content's width at the current zoom. */
    val contentWidth: Int get() = engine.computeHorizontalScrollRange()

    val state = State()

    inner class State {
        /** The zoom over the initial fit (1 when the content fits). */
        val zoom: Float get() = engine.zoom

        /** The real zoom at which the content fits. */
        val initialZoom: Float get() = engine.realZoom / engine.zoom

        /** Whether pinching zooms. */
        var zoomable: Boolean = true
            set(value) {
                field = value
                engine.setZoomEnabled(value)
            }
    }

    fun addListener(listener: ZoomListener) = engine.addListener(listener)

    fun removeListener(listener: ZoomListener) = engine.removeListener(listener)

    /** Zooms to [zoom] over the initial fit; animated unless [animate] is 0. */
    fun zoomTo(zoom: Float, animate: Int) = engine.zoomTo(zoom, animate != 0)

    /** Sets the real zoom. */
    fun setZoom(realZoom: Float, animate: Boolean) = engine.realZoomTo(realZoom, animate)

    interface ZoomListener : Engine.Listener {
        fun onEngineUpdated(engine: ZoomEngine)

        fun onZoomChanged(engine: ZoomEngine, matrix: Matrix)

        // Each call wraps the engine anew, unlike ZoomEngine, which passes itself, so the argument
        // is never h.engine and its zoomable starts true.
        override fun onUpdate(engine: Engine, matrix: Matrix) = onZoomChanged(ZoomEngine(engine), matrix)

        override fun onIdle(engine: Engine) = onEngineUpdated(ZoomEngine(engine))
    }
}
