// Stands in for androidx.paging's CombinedLoadStates and LoadState (Paging 3 is not served here):
// the state of the first load (refresh) and of the following pages (append).
package paging

/**
 * There is no prepend state, unlike Paging 3's CombinedLoadStates.
 */
class CombinedLoadStates(val refresh: LoadState, val append: LoadState) {
    override fun toString() = "CombinedLoadStates(refresh=$refresh, append=$append)"
}

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun toString() = "Error(error=$error)"
    }
}
