// Stand-in for androidx.paging's PagingData (Paging 3 is not served here): one generation of paged
// items, loaded page by page from its PagingSource as a list scrolls (what Paging's differ does).
package paging

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PagingData<T : Any> private constructor(
    /** How many items before the end of those loaded the list asks for the next page. */
    internal val prefetchDistance: Int,
    private val loader: suspend () -> List<T>
) {
    private val lock = Mutex()
    private val items = mutableListOf<T>()

    @Volatile
    var endReached: Boolean = false
        private set

    /** The items loaded so far, in order. */
    val loaded: List<T>
        get() = synchronized(items) { items.toList() }

    /**
     * Loads the next page (the first with the initial load size) and returns its items; none once
     * the source has given its last page. A source's error is thrown.
     */
    suspend fun loadNextPage(): List<T> = lock.withLock {
        if (endReached) return emptyList()
        val page = loader()
        synchronized(items) { items.addAll(page) }
        page
    }

    companion object {
        internal fun <Key : Any, T : Any> from(
            source: PagingSource<Key, T>,
            config: PagingConfig,
            initialKey: Key?
        ): PagingData<T> {
            var nextKey: Key? = initialKey
            var first = true
            lateinit var data: PagingData<T>
            data = PagingData(config.pageSize) {
                val params: PagingSource.LoadParams<Key> = if (first) {
                    PagingSource.LoadParams.Refresh(nextKey, config.initialLoadSize)
                } else {
                    PagingSource.LoadParams.Append(nextKey!!, config.pageSize)
                }
                // An Error result is thrown to the caller; Paging 3 reports it as LoadState.Error
                // instead.
                when (val result = source.load(params)) {
                    is PagingSource.LoadResult.Page -> {
                        first = false
                        nextKey = result.nextKey
                        if (nextKey == null) data.endReached = true
                        result.data
                    }
                    is PagingSource.LoadResult.Error -> throw result.throwable
                }
            }
            return data
        }
    }
}
