package app.home.handlers

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

// Small view helpers of the home screen (AppOpenEventCollector, HomeActivity).

/** Takes the view off the screen (GONE). */
fun View.go() {
    visibility = View.GONE
}

/** Fades the view in from transparent, making it VISIBLE first; the started animator, for its end. */
val View.alphaAnimateShow: Animator
    get() {
        // Alpha is reset before the view becomes VISIBLE, so it never shows at full opacity first.
        alpha = 0f
        visibility = View.VISIBLE
        return ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
            // 300 ms; callers may add listeners to the returned animator.
            duration = 300L
            start()
        }
    }
