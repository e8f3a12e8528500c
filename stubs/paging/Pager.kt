// Stand-in for androidx.paging's Pager (Paging 3 is not served here): a flow of PagingData whose
// pages come from a PagingSource made by the factory, one generation per collection.
package paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /**
     * Emits once per collection; Paging 3 emits a new generation after each invalidation.
     */
    val flow: Flow<PagingData<Value>> = flow {
        emit(PagingData.from(pagingSourceFactory(), config, initialKey))
    }
}
