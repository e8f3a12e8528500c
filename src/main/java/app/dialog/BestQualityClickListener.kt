package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import editor.ImageQuality

/**
 * The best row of [QualitySelectDialog]: logs the tap like the other tiers, then hands the sheet's
 * dialog to onDialogCreated (the best-tier action, e.g. editor.PremiumDialogAction) when BEST is
 * among the image's qualities.
 */
internal class BestQualityClickListener(
    private val fragment: QualitySelectDialog,
    private val availableQualities: List<ImageQuality>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val bundle = Bundle()
        // A missing session id is logged as an empty string, so the parameter is always present.
        bundle.putString("session_id", fragment.getSessionId() ?: "")
        bundle.putAll(bundleOf("tier" to "best"))
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_TAP", bundle)
        // When BEST is not offered, the tap is still logged but nothing else happens.
        if (ImageQuality.BEST in availableQualities) {
            // Nothing is handed on when the sheet has no dialog.
            fragment.dialog?.let { fragment.onDialogCreated?.invoke(it) }
        }
    }
}
