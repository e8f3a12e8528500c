/*
 * Shows a before image and an after image stacked inside a zoomable layout, with a seekbar split
 * that shows the after image on one side and the before image on the other. setBeforeImage loads
 * the before image and clears any after state. setAfterImage starts a ClipImageTask whose
 * callbacks show the slider and move the split. Zoom changes shift and resize the two frames and
 * the seekbar, then restart that task. loadJob holds the running task and is cancelled before each
 * new one starts.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import repository.BitmapHandler
import coil.load
import common.ScrollRangeException
import common.launchOnLifecycle
import java.io.File
import kotlinx.coroutines.Job as LoadJob
import app.remove.ui.ClipImageTask
import ixvelio.app.remove.R
import uh.SliderBinding
import xd.ZoomEngine
import kotlin.math.abs

class BeforeAfterImageSlider(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs),
    ClipImageTask.ClipListener,
    ZoomEngine.ZoomListener {
    val binding: SliderBinding
    private var afterImagePath: String? = null
    private var beforeImagePath: String? = null
    /**
     * The running ClipImageTask job; it is replaced on every zoom change and every after image.
     */
    private var loadJob: LoadJob? = null
    /**
     * Receives onError when setAfterImage finds no horizontal scroll range and cannot retry.
     */
    var listener: Listener? = null

    /**
     * Only first is read, as the before image's width in setAfterImage; it stays (0, 0) until a
     * size is decoded.
     */
    private var imageSize = Pair(0, 0)
    /**
     * When true, setBeforeImage also zooms back to 1.
     */
    var resetZoom = true
    private var sizeDecoder: BitmapHandler? = BitmapHandler(context)

    /**
     * False until the first visible clip after setBeforeImage; that clip re-registers the zoom
     * listener and zooms to 4.
     */
    private var initialZoomApplied = false


    companion object {
        const val NONE = 0
    }

    init {
        // Inflate the layout XML for the custom view
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.image_slider_layout, this, false)
        addView(view)
        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = SliderBinding(
            view as ConstraintLayout,
            requireView<ImageView>(R.id.after_image_view_id),
            requireView<ImageView>(R.id.after_placeholder),
            requireView<ImageView>(R.id.before_image_view_id),
            requireView<FrameLayout>(R.id.flAfter),
            requireView<FrameLayout>(R.id.flBefore),
            requireView<Group>(R.id.groupSlider),
            requireView<UnSeekableSeekBar>(R.id.seekbar),
            requireView<View>(R.id.seekbarDivider),
            requireView<View>(R.id.sliderTutorialAnchor),
            requireView<ImageView>(R.id.viewThumb),
            requireView<SnapZoomLayout>(R.id.zoomLayout),
        )
        binding.zoomLayout.apply {
            setMinZoom(1f)
            setMaxZoom(1f)
            setOverScrollHorizontal(false)
            setOverScrollVertical(true)
            setOverPinchable(true)
            setAllowFlingInOverscroll(false)
            setOverPinchable(false)
            setOneFingerScrollEnabled(true)
            // setBeforeImage removes this listener and onClipVisibilityChanged adds it back, so
            // zoom events only arrive once a clip has been shown.
            engine.addListener(this@BeforeAfterImageSlider)
            engine.state.zoomable = true
        }
    }

    override fun onEngineUpdated(engine: ZoomEngine) {
    }

    override fun onZoomChanged(engine: ZoomEngine, matrix: Matrix) {
        if(afterImagePath==null)
            return
        if(beforeImagePath==null)
            return
        val x = engine.offsetX
        // Offset that centres narrower content, e.g. measuredWidth 1080 and contentWidth 800 give
        // (280 * -1) / 2 = -140.
        val sx = (measuredWidth - engine.contentWidth) * -1 / 2
        val noOverFling = sx == x || engine.contentWidth > measuredWidth
        if(!noOverFling) {
            "overfling to the ${if (sx < x) "left" else "right"} $x $sx ".logService()
            // Example: with sx -140 and x -100, diff is -40, so both frames and the thumb shift 40
            // left to follow the content.
            if (sx < x) {
                val diff = (sx - x).toFloat()
                binding.flBefore.translationX = diff
                binding.flAfter.translationX = diff
                binding.viewThumb.translationX+=diff
            } else {
                val diff = (x - sx)
                binding.flBefore.translationX = abs(diff).toFloat()
                binding.flAfter.translationX = abs(diff).toFloat()
                binding.viewThumb.translationX+=abs(diff)
            }
        }else{
            binding.flBefore.translationX = 0f
            binding.flAfter.translationX = 0f
        }
        // Resize and clip again before restarting the task, so the task is built from the new
        // offsetX and contentWidth.
        updateSeekbarWidth(engine)
        loadJob?.cancel()
        loadJob = ClipImageTask<Any>(binding.afterImageView,binding.seekbar,engine.offsetX,computeHorizontalScrollRange(),engine.contentWidth,this)
            .execute(afterImagePath!!)
        updateLayoutOffsetY(engine)
    }

    override fun onClipVisibilityChanged(visible: Boolean) {
        binding.seekbar.isVisible = visible
        binding.groupSlider.isVisible = visible
        if (!initialZoomApplied) {
            initialZoomApplied = true
            binding.zoomLayout.engine.addListener(this)
            // If the zoom is not yet 4, offsets and seekbar width are set now for the current
            // zoom, before the zoom to 4 runs.
            if(binding.zoomLayout.engine.state.zoom!=4f) {
                updateLayoutOffsetY(binding.zoomLayout.engine)
                updateSeekbarWidth(binding.zoomLayout.engine)
            }
            binding.zoomLayout.launchOnLifecycle(200) {
                binding.zoomLayout.engine.zoomTo(4f, 0)
            }

        }

    }

    override fun onClipProgressChanged(progress: Int) {
        val horizontalMargin = (measuredWidth - binding.seekbar.measuredWidth) / 2
        // Integer math, e.g. measuredWidth 1080, seekbar width 1000, max 100, progress 30: margin
        // 40, thumb at 30 * 1000 / 100 + 40 = 340.
        val thumbPosition = (progress * binding.seekbar.measuredWidth / binding.seekbar.max) + horizontalMargin
        binding.viewThumb.translationX = thumbPosition.toFloat()
        binding.seekbarDivider.translationX = binding.viewThumb.translationX

        val maskDrawable = Rect()
        binding.flAfter.getDrawingRect(maskDrawable)
        val left = Rect(maskDrawable)
        // flAfter keeps only the part right of the split; at progress 30 of 100 and width 1000 its
        // clip starts at 300.
        left.left = maskDrawable.width() * progress / binding.seekbar.max
        binding.flAfter.setClipBounds(left)

        val maskDrawableRight = Rect()
        binding.flBefore.getDrawingRect(maskDrawableRight)
        val right = Rect(maskDrawableRight)
        // The width comes from flAfter's rect, so both frames split at the same x, here 300.
        right.right = maskDrawable.width() * progress / binding.seekbar.max
        binding.flBefore.setClipBounds(right)

    }

    fun setPlaceholder(file: String) {
        val image = File(file)
        binding.afterPlaceholder.load(image)
    }

    /** Setup for Before image. */
    fun setBeforeImage(file: String) {
        this.beforeImagePath = file
        initialZoomApplied = false;
        // The listener stays off until a clip is visible again, and afterImagePath is cleared so
        // onZoomChanged does nothing while no after image is loaded.
        binding.zoomLayout.engine.removeListener(this)
        afterImagePath = null
        loadJob?.cancel()
        if(resetZoom){
            binding.zoomLayout.engine.setZoom(binding.zoomLayout.engine.state.initialZoom * 1f, false)
            binding.zoomLayout.engine.zoomTo(1f, 0)
        }
        binding.afterPlaceholder.visibility = View.GONE
        binding.afterImageView.visibility = View.INVISIBLE
        binding.groupSlider.visibility = View.GONE
        val beforeImage = File(file)
        binding.beforeImageView.load(beforeImage)
        // imageSize is left unchanged when the decoder is gone after detach or returns no size.
        sizeDecoder?.getImageSize(file)?.let {
            imageSize = it
        }

    }

    /** Setup for After image. */
    fun setAfterImage(imageFile: String, isZoomShare: Boolean) {
        this.afterImagePath = imageFile
        // A zero range means the zoom layout cannot give ClipImageTask a usable range yet.
        if (computeHorizontalScrollRange() == NONE) {
            // Reload the before image, then retry once with isZoomShare false, so a second zero
            // range goes to onError instead of repeating.
            if (isZoomShare && !beforeImagePath.isNullOrEmpty()) {
                setBeforeImage(beforeImagePath ?: "")
                launchOnLifecycle(1000) {
                    setAfterImage(imageFile, false)
                }
            } else {
                ScrollRangeException("Unable to calculate horizontal scroll range").logServiceException()
                listener?.onError()
            }
            return
        }
        binding.apply {
            afterImageView.visibility = View.VISIBLE
            groupSlider.visibility = View.VISIBLE
            // With no readable size, the slider is left visible but no clip task starts.
            val afterImageSize = BitmapHandler(context).getImageSize(imageFile) ?: return
            // Float division, so a before size still (0, 0) gives infinity instead of throwing.
            val scale = afterImageSize.first.toFloat() / imageSize.first
            zoomLayout.engine.offsetX
            loadJob?.cancel()
            loadJob = ClipImageTask<Any>(binding.afterImageView,binding.seekbar,zoomLayout.engine.offsetX,computeHorizontalScrollRange(),zoomLayout.engine.contentWidth,this@BeforeAfterImageSlider)
                .execute(imageFile)
        }
    }


    interface Listener {
        fun onError()
    }

    /**
     * offsetY 0 or above gives no shift; -50 moves both frames down by 50 to follow content
     * scrolled past the top.
     */
    fun updateLayoutOffsetY(engine: ZoomEngine) {
        val offsetY = engine.offsetY
        val sy = if (offsetY > 0) NONE else abs(offsetY)
        binding.flAfter.translationY = sy.toFloat()
        binding.flBefore.translationY = sy.toFloat()

        val layoutParamsAfter = binding.flAfter.layoutParams as ConstraintLayout.LayoutParams
        // While offsetX is negative both frames take the content width instead of the parent
        // width; otherwise they match the parent.
        layoutParamsAfter.width = if(engine.offsetX>=0) ConstraintLayout.LayoutParams.MATCH_PARENT else engine.contentWidth
        binding.flAfter.layoutParams = layoutParamsAfter

        val layoutParamsBefore = binding.flBefore.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsBefore.width = if(engine.offsetX<0) engine.contentWidth else ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.flBefore.layoutParams = layoutParamsBefore

    }

    /**
     * Uses the same offsetX rule as the frame widths, so the seekbar spans the content width
     * whenever the frames do.
     */
    fun updateSeekbarWidth(engine: ZoomEngine) {
        val layoutParamsSeekbar = binding.seekbar.layoutParams as ConstraintLayout.LayoutParams
        if(engine.offsetX<0)
            layoutParamsSeekbar.width = engine.contentWidth
        else
            layoutParamsSeekbar.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        // Queued before the new params are applied, so after 200 ms the thumb and clips are
        // recomputed from the seekbar's new measured width.
        this.postDelayed({ onClipProgressChanged(binding.seekbar.progress) }, 200L)
        binding.seekbar.layoutParams = layoutParamsSeekbar
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once null, later setBeforeImage calls keep the last imageSize.
        sizeDecoder = null
    }
}
