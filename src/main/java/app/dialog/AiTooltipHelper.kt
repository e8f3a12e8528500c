package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import ixvelio.app.remove.R

/**
 * Shows a tooltip bubble next to an anchor view: [KIND_AUTO_AI] the editor's auto-AI hint,
 * [KIND_ENHANCE] the home's enhance hint. A tap on it or outside it dismisses it; the windows on
 * screen are kept in [windows] (PopupDismissListener drops each as it is dismissed).
 */
object AiTooltipHelper {
    const val KIND_AUTO_AI = 2
    const val KIND_ENHANCE = 6

    @JvmField
    val windows: ArrayList<PopupWindow> = ArrayList()

    /** Shows the tooltip of [kind] above the anchor when [gravity] has TOP, below it otherwise. */
    @JvmStatic
    fun show(activity: Activity, anchor: View, kind: Int, gravity: Int) {
        // A finishing activity cannot host a popup, so nothing is shown or tracked.
        if (activity.isFinishing) return
        // 12 dp in pixels: at density 2.0 this is 24 px of horizontal and 12 px of vertical
        // padding.
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        val bubble = TextView(activity).apply {
            // Any kind other than KIND_ENHANCE shows the auto-AI text.
            setText(if (kind == KIND_ENHANCE) R.string.home_tooltip_enhance else R.string.home_tooltip_auto_ai)
            setTextColor(ContextCompat.getColor(activity, R.color.home_on_primary))
            setBackgroundColor(ContextCompat.getColor(activity, R.color.home_primary))
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        // Not focusable, so the activity keeps its input while the tooltip is up.
        val window = PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.isOutsideTouchable = true
        window.setOnDismissListener(PopupDismissListener(window))
        bubble.setOnClickListener { window.dismiss() }
        windows.add(window)
        // The anchor may not be laid out or attached yet (the screen is still starting).
        anchor.post {
            // The activity may have finished, or the anchor may have left its window, before this
            // runs; the window is then forgotten without being shown.
            if (activity.isFinishing || !anchor.isAttachedToWindow) {
                windows.remove(window)
                return@post
            }
            bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // TOP and TOP|START count as above; BOTTOM and CENTER_VERTICAL show below.
            val above = Gravity.getAbsoluteGravity(gravity, anchor.layoutDirection) and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP
            // The bubble is measured first so that its height is known. A drop-down sits under the
            // anchor, so moving it up by both heights puts its bottom on the anchor's top: an
            // anchor of 48 px and a bubble of 40 px give -88.
            val yOffset = if (above) -(anchor.height + bubble.measuredHeight) else 0
            window.showAsDropDown(anchor, 0, yOffset)
        }
    }
}
