// Stand-in for androidx.paging's PagingSource (Paging 3 is not served here): loads one page of
// items for a key; only the members the app uses.
package paging

abstract class PagingSource<Key : Any, Value : Any> {

    /** What to load: the first page (Refresh, from the initial key) or the page after (Append). */
    sealed class LoadParams<Key : Any>(val loadSize: Int) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int) : LoadParams<Key>(loadSize)

        class Append<Key : Any>(override val key: Key, loadSize: Int) : LoadParams<Key>(loadSize)
    }

    /**
     * There is no Invalid result, unlike Paging 3.
     */
    sealed class LoadResult<Key : Any, Value : Any> {
        /** A page and the keys of the pages before and after it; a null nextKey ends the list. */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}
