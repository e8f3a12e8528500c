/*
 * Runs the image picker view model over a MediaStore provider registered for each test, with Koin
 * started on the app's four modules and the view model built from its factory in the root scope.
 * The insert helper adds rows holding only a bucket, a display name and a date added, which is
 * enough for the album and paging queries. One test checks album names, counts and thumbnails; the
 * other checks pages of 90 newest first, the end flag and the query across all albums.
 */
package imagepicker

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import app.di3.ImagePickerViewModelFactory
import di.apiModule
import di.appModule
import di.networkModule
import di.repositoryModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.TestMediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class ImagePickerViewModelTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var gallery: TestMediaStoreProvider
    private lateinit var viewModel: ImagePickerViewModel

    @Before
    fun start() {
        gallery = TestMediaStoreProvider.register()
        startKoin {
            androidContext(application)
            modules(appModule, networkModule, apiModule, repositoryModule)
        }
        viewModel = ImagePickerViewModelFactory.INSTANCE.invoke(
            rootScope(), parametersOf()) as ImagePickerViewModel
    }

    @After
    fun stop() {
        gallery.shutdown()
        stopKoin()
    }

    private fun insert(bucket: String, name: String, dateAdded: Long): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, bucket)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.DATE_ADDED, dateAdded)
        }
        // A failed insert throws here at once instead of later in the assertions.
        return application.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
    }

    @Test
    fun listsTheAlbums() = runBlocking<Unit> {
        insert("camera", "a.jpg", 100)
        insert("Beach", "b.jpg", 200)
        val newest = insert("camera", "c.jpg", 300)

        val albums = viewModel.albumsFlow.first()

        // Albums come by name, Beach before camera, and the image counts follow that same order.
        assertEquals(listOf("Beach", "camera"), albums.map { it.albumName })
        assertEquals(listOf(1, 2), albums.map { it.imageCount })
        // The camera album's thumbnail is its newest image, c.jpg, added at 300.
        assertEquals(newest, albums[1].thumbnailUri)
    }

    @Test
    fun pagesAnAlbumsImagesNewestFirst() = runBlocking<Unit> {
        // Dates run 1 to 95, so c95 is the newest camera image, while Beach at 1000 is the newest
        // overall.
        val camera = (1..95).map { insert("camera", "c$it.jpg", it.toLong()) }
        val beach = insert("Beach", "b.jpg", 1000)

        val images = viewModel.imagesStateFlow("camera").first()

        // First page: 90 items, from c95 down to c6.
        assertEquals(camera.reversed().take(90), images.loadNextPage().map { it.uri })
        // Second page: the remaining 5, from c5 down to c1, after which endReached is set.
        assertEquals(camera.take(5).reversed(), images.loadNextPage().map { it.uri })
        assertTrue(images.endReached)
        // No album: every album's images; without date_taken the time added stands in.
        val all = viewModel.imagesStateFlow("").first().loadNextPage()
        // Across all albums, Beach at 1000 comes first and c95 at 95 second.
        assertEquals(listOf(beach, camera.last()), all.take(2).map { it.uri })
        // DATE_ADDED is stored in seconds, so 1000 reads back as 1_000_000 milliseconds.
        assertEquals(1_000_000L, all[0].dateTaken)
    }

    /** The scope that the app's view-model definitions get. */
    @OptIn(KoinInternalApi::class)
    private fun rootScope() = GlobalContext.get().scopeRegistry.rootScope
}
