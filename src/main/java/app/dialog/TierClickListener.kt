/*
 * Handles taps on the high-quality tier in QualitySelectDialog. Each tap first logs an analytics
 * event with the session id and the tier "high". If HIGH is not among availableQualities, a
 * small-image toast is shown and the dialog stays open. Otherwise the dialog's onHighTierSelected
 * callback runs and the dialog is dismissed. The with(fragment) block makes getSessionId,
 * getString, view and dismiss refer to the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.AnalyticsEvent
import editor.ImageQuality
import ixvelio.app.remove.R
import app.remove.ui.ToastMessage as ToastUtils

internal class TierClickListener(
    private val fragment: QualitySelectDialog,
    private val availableQualities: List<ImageQuality>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            val sessionId = getSessionId()
            val bundle = Bundle()
            // A missing session id is logged as an empty string.
            bundle.putString("session_id", sessionId ?: "")
            bundle.putAll(bundleOf("tier" to "high"))
            Firebase.analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle)

            if (ImageQuality.HIGH !in availableQualities) {
                val text = ToastUtils.Builder()
                    .setType(3).apply {
                    this.text = getString(R.string.toast_small_image)
                    this.icon = R.drawable.ic_information_circle
                    this.launchEvent = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_LAUNCH")
                    this.autoDismissEvent = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_AUTO_DISMISS")
                    this.tapCloseEvent = AnalyticsEvent("TOAST_IMAGE_SIZE_SMALL_TAP_CLOSE") }
                    .build()
                // The toast is attached to the root of the dialog's view hierarchy.
                text.show(
                    requireActivity(), view?.rootView as ViewGroup
                )
            } else {
                // The callback runs before dismiss, while the dialog is still attached.
                onHighTierSelected?.invoke()
                dismiss()
            }
        }
    }
}
