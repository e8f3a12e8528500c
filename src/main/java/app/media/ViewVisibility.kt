@file:JvmName("ViewVisibility")

package app.media

import android.view.View

// Kotlin's form of ViewHelper.hide / ViewHelper.show: `view.hide()` makes a view GONE, `view.show()` VISIBLE.

fun View.hide() = ViewHelper.hide(this)

fun View.show() = ViewHelper.show(this)
