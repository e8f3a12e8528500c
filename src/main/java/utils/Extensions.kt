package utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager

// The app's own small helpers: a null Boolean as false, whether a network is connected, and hiding the soft keyboard.

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * activeNetworkInfo is deprecated; a missing service or no active network gives false.
 */
@Suppress("DEPRECATION")
fun isInternetAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}

/** Hides the soft keyboard from the focused view (or the window's decor view). */
fun Activity.hideKeyboard() {
    // Without a focused view the decor view's token serves.
    val view: View = currentFocus ?: window.decorView
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Both functions compile to hideKeyboard(Activity) in one class; the JVM name avoids the clash.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
