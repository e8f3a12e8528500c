package base

import ixvelio.app.remove.repository.AdsService

/** An ad a view model asks its screen to show. */
sealed class AdEvent {
    /**
     * A data class, so two events for the same position compare equal.
     */
    data class ShowInterstitial(val position: AdsService.AdsPosition) : AdEvent()
}
