/*
 * Mirrors the pro status onto the home screen while started. Pro users get the badge, with the
 * unlock banner, overlay and native ad hidden.
 */
package app.home.handlers

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.media.hide
import ixvelio.app.remove.screen.home.HomeActivity

suspend fun HomeActivity.ProStatusCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.proState.collect { isProUser ->
            binding.ivUnlockProBanner.root.isVisible = !isProUser
            binding.ivProBadge.isVisible = isProUser
            // isInvisible keeps the overlay's layout space, unlike isVisible.
            binding.proOverlay?.isInvisible = isProUser
            if (isProUser) {
                binding.nativeAdView.hide()
            } else {
                // Ads are refreshed only when the ad view is currently visible.
                if (binding.nativeAdView.isVisible) {
                    viewModel.refreshAdState()
                }
            }

        }
    }
}
