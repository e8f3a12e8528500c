package imagepicker

import android.content.Context
import android.net.Uri
import app.model.SnapAlbum
import app.model.SnapImage
import app.remove.base.BaseViewModel
import app.remove.network.ApiService
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import paging.Pager
import paging.PagingConfig
import paging.PagingData
import paging.PagingSource
import repository.BitmapHandler
import repository.MediaRepository
import repository.SubscriptionRepository

/**
 * The image picker's view model: the gallery's albums and each album's images, page by page, from
 * MediaStore; the file the camera writes to; and the picked image handed to the feature it was
 * picked for.
 */
class ImagePickerViewModel(
    private val mediaRepository: MediaRepository,
    subscriptionRepository: SubscriptionRepository,
    bitmapHandler: BitmapHandler,
    context: Context,
    call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    /** The temp file the camera was asked to write its photo to, if any. */
    var cameraImageFile: File? = null

    /** The gallery's albums, read afresh for each collector. */
    val albumsFlow: Flow<List<SnapAlbum>> = flow { emit(mediaRepository.getAlbums()) }.flowOn(Dispatchers.IO)

    /** The images of the album [albumId] (all images for an empty id), newest first, paged. */
    fun imagesStateFlow(albumId: String): Flow<PagingData<SnapImage>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { AlbumImagesSource(mediaRepository, albumId) }.flow

    /** Prepares the picked image for the remove editor. */
    fun selectRemovalImage(uri: Uri) = handleImageForRemoveObject(uri)

    /** Prepares the picked image for enhance. */
    fun selectEnhanceImage(uri: Uri) = handleImageForEnhance(uri)

    /** Prepares the picked image for restyle. */
    fun selectImage(uri: Uri) = handleImageForRestyle(uri)

    /** An album's images by offset: each page starts where the one before ended. */
    private class AlbumImagesSource(
        private val mediaRepository: MediaRepository,
        private val albumId: String
    ) : PagingSource<Int, SnapImage>() {
        // Keys are item offsets, and the first load has no key, so it starts at 0.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SnapImage> = try {
            val offset = params.key ?: 0
            // MediaStore is read off the main thread, asking for loadSize images from offset.
            val images = withContext(Dispatchers.IO) { mediaRepository.getImages(albumId, offset, params.loadSize) }
            // A short page ends paging. With loadSize 30 at offset 60, 30 images give nextKey 90
            // and 12 images give null. Pages never load backwards.
            LoadResult.Page(
                data = images,
                prevKey = null,
                nextKey = if (images.size < params.loadSize) null else offset + images.size
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled load stops its coroutine instead of turning
            // into a load error.
            throw e
        } catch (e: Exception) {
            // Any other failure becomes an Error result for this page instead of a crash in the
            // collector.
            LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * Each Pager built by imagesStateFlow asks for pages of this size.
         */
        const val PAGE_SIZE = 30
    }
}
