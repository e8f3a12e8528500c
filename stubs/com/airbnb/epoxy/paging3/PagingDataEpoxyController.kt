// Stands in for epoxy-paging3's PagingDataEpoxyController (not served here): an EpoxyController
// over the items of a PagingData, one model per item, that loads the next page when the list
// binds a model near its end; only the members the picker calls.
package com.airbnb.epoxy.paging3

import android.os.Handler
import androidx.recyclerview.widget.DiffUtil
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import paging.CombinedLoadStates
import paging.LoadState
import paging.PagingData

abstract class PagingDataEpoxyController<T : Any>(
    modelBuildingHandler: Handler,
    diffingHandler: Handler
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    /**
     * The constructor as Java calls it with Kotlin's default-argument mask: bit 1 takes the default
     * model-building handler, bit 2 the default diffing handler (bit 4, the item diff callback, is
     * not used: models are told apart by their ids).
     */
    constructor(
        modelBuildingHandler: Handler?,
        diffingHandler: Handler?,
        itemDiffCallback: DiffUtil.ItemCallback<T>?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        if (mask and 1 != 0 || modelBuildingHandler == null) EpoxyController.defaultModelBuildingHandler else modelBuildingHandler,
        if (mask and 2 != 0 || diffingHandler == null) EpoxyController.defaultDiffingHandler else diffingHandler
    )

    @Volatile
    private var current: PagingData<T>? = null
    private var items: List<T> = emptyList()
    private val demand = Channel<Unit>(Channel.CONFLATED)
    private val loadStateListeners = mutableListOf<(CombinedLoadStates) -> Unit>()

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    final override fun buildModels() {
        // Items are never null here, so buildItemModel never gets a placeholder as it can under
        // epoxy-paging3.
        addModels(items.mapIndexed { index, item -> buildItemModel(index, item) })
    }

    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)
        val data = current ?: return
        if (!data.endReached && position >= adapter.itemCount - data.prefetchDistance) demand.trySend(Unit)
    }

    /**
     * Shows [pagingData] in place of the items before: loads its first page, then a page each time
     * the list nears its end, until the source has no more. Suspends while this generation is
     * shown, as Paging's submitData does; returns once its last page is in, an error ended it, or
     * a newer generation was submitted.
     */
    open suspend fun submitData(pagingData: PagingData<T>) {
        current = pagingData
        items = emptyList()
        demand.tryReceive()
        var first = true
        while (current === pagingData && !pagingData.endReached) {
            if (!first) demand.receive()
            if (current !== pagingData) return
            notifyLoadState(if (first) LoadState.Loading else LoadState.NotLoading(false), if (first) LoadState.NotLoading(false) else LoadState.Loading)
            try {
                pagingData.loadNextPage()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (current === pagingData) {
                    notifyLoadState(if (first) LoadState.Error(e) else LoadState.NotLoading(false), if (first) LoadState.NotLoading(false) else LoadState.Error(e))
                }
                return
            }
            if (current !== pagingData) return
            items = pagingData.loaded
            requestModelBuild()
            notifyLoadState(LoadState.NotLoading(false), LoadState.NotLoading(pagingData.endReached))
            first = false
        }
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners += listener
    }

    private fun notifyLoadState(refresh: LoadState, append: LoadState) {
        val states = CombinedLoadStates(refresh, append)
        loadStateListeners.toList().forEach { it(states) }
    }
}
