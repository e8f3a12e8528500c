package utils

import android.content.Context
import android.net.ConnectivityManager

// The app's own small helpers: a null Boolean as false, and whether a network is connected.

fun Boolean?.orFalse(): Boolean = this ?: false

@Suppress("DEPRECATION")
fun isInternetAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}
