package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import app.model.SnapAlbum;
import app.model.SnapImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaRepositoryTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private MediaRepository repository;
    private final List<Uri> inserted = new ArrayList<>();
    private TestMediaStoreProvider gallery;

    @Before
    public void insertImages() {
        gallery = TestMediaStoreProvider.register();
        RepositoryTestModule.startKoin(application);
        repository = KoinJavaComponent.get(MediaRepository.class);
        insert("camera", "a.jpg", 100);
        insert("Beach", "b.jpg", 200);
        insert("camera", "c.jpg", 300);
        insert("Screenshots", "d.jpg", 400);
    }

    @After
    public void closeGallery() {
        gallery.shutdown();
        RepositoryTestModule.stopKoin();
    }

    @Test
    public void listsAlbumsByNameWithTheirNewestImageAndCount() {
        List<SnapAlbum> albums = repository.getAlbums();

        assertEquals(3, albums.size());
        assertEquals("Beach", albums.get(0).albumName);
        assertEquals("camera", albums.get(1).albumId);
        assertEquals(2, albums.get(1).imageCount);
        assertEquals(inserted.get(2), albums.get(1).thumbnailUri);
        assertEquals("Screenshots", albums.get(2).albumName);
    }

    @Test
    public void pagesImagesNewestFirst() {
        List<SnapImage> camera = repository.getImages("camera", 0, 10);
        assertEquals(2, camera.size());
        assertEquals(inserted.get(2), camera.get(0).uri);
        assertEquals("c.jpg", camera.get(0).displayName);
        assertEquals(Long.valueOf(300_000L), camera.get(0).dateTaken);
        assertEquals("camera", camera.get(1).folderName);

        List<SnapImage> page = repository.getImages(null, 1, 2);
        assertEquals(2, page.size());
        assertEquals(inserted.get(2), page.get(0).uri);
        assertEquals(inserted.get(1), page.get(1).uri);
        assertTrue(repository.getImages(null, 4, 10).isEmpty());
    }

    private void insert(String bucket, String name, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        inserted.add(application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
    }
}
