// Stand-in for androidx.paging's PagingConfig (Paging 3 is not served here): the page sizes.
package paging

class PagingConfig(
    @JvmField val pageSize: Int,
    @JvmField val initialLoadSize: Int = pageSize * 3
) {
    init {
        require(pageSize > 0) { "Page size must be > 0" }
        require(initialLoadSize > 0) { "Initial load size must be > 0" }
    }
}
