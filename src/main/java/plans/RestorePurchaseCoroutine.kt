package plans

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Restores the user's purchases (launched on the view model's scope from the restore button). */
class RestorePurchaseCoroutine(
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The Boolean result is dropped; the screen learns the outcome through purchaseEvents,
     * planUiState and redirectBack.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.restorePurchases()
    }
}
