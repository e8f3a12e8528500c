/*
 * Exercises BitmapHandler, fetched from a Koin context holding only the repository module, on
 * bitmaps with real pixels. It covers scaling a picked file to a maximum side, writing and reading
 * a base64 PNG, and saving to the gallery, which needs TestMediaStoreProvider registered for the
 * MediaStore authority. Koin is started before and stopped after every test, so each test gets a
 * fresh handler.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import app.model.SaveImageResult;
import app.model.SnapAlbum;
import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapHandlerTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private BitmapHandler handler;

    @Before
    public void getHandler() {
        RepositoryTestModule.startKoin(application);
        handler = KoinJavaComponent.get(BitmapHandler.class);
    }

    @After
    public void stopKoin() {
        RepositoryTestModule.stopKoin();
    }

    @Test
    public void scalesAPickedImageWithinThePresetKeepingItsAspect() throws Exception {
        String picked = handler.directory() + "picked.jpg";
        // A 3000 by 2000 image: saveBitmap with limit 1200 brings the longer side to 1200 and the
        // other by the same factor, 2000 * 1200 / 3000 = 800.
        handler.write(Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888), picked);

        handler.saveBitmap(Uri.fromFile(new File(picked)), 1200, handler.getUploadFile());
        // Integer.MAX_VALUE as the limit keeps the local copy at its full 3000 by 2000.
        handler.saveBitmap(Uri.fromFile(new File(picked)), Integer.MAX_VALUE, new File(handler.getLocalImagePath()));

        assertEquals(new Pair<>(1200, 800), handler.getImageSize(handler.uploadPath()));
        assertEquals(new Pair<>(3000, 2000), handler.imageSize());
        Bitmap tall = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // scaleToMax bounds the longer side: 300 by 400 with limit 200 gives height 200 and width
        // 300 * 200 / 400 = 150; an image that already fits comes back as the same Bitmap object.
        Bitmap scaled = handler.scaleToMax(tall, 200);
        assertEquals(150, scaled.getWidth());
        assertEquals(200, scaled.getHeight());
        assertSame(tall, handler.scaleToMax(tall, 400));
    }

    @Test
    public void writesABase64ImageAndReadsItBack() {
        Bitmap mask = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        mask.setPixel(5, 7, Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        mask.compress(Bitmap.CompressFormat.PNG, 100, png);

        // saveBase64 decodes the text and returns the written file, and null for an empty string.
        File file = handler.saveBase64(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), "mask_base");

        Bitmap read = handler.decodeBitmap(file.getAbsolutePath());
        assertEquals(new Pair<>(40, 20), handler.getImageSize(file.getAbsolutePath()));
        // PNG is lossless, so the one red pixel survives exactly and its neighbour stays
        // transparent.
        assertEquals(Color.RED, read.getPixel(5, 7));
        assertEquals(Color.TRANSPARENT, read.getPixel(6, 7));
        assertNull(handler.saveBase64("", "empty"));
    }

    @Test
    public void savesToTheGallerySoThatMediaStoreListsIt() {
        TestMediaStoreProvider gallery = TestMediaStoreProvider.register();
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);

        SaveImageResult result = handler.saveToGallery(image, "IxveLio");

        assertNotNull(result);
        // MediaRepository reads back from the same provider: the image must form the only album,
        // named after the folder given, with the saved URI as its thumbnail.
        List<SnapAlbum> albums = KoinJavaComponent.<MediaRepository>get(MediaRepository.class).getAlbums();
        assertEquals(1, albums.size());
        assertEquals("IxveLio", albums.get(0).albumName);
        assertEquals(result.savedUri, albums.get(0).thumbnailUri);
        Bitmap saved = handler.decodeBitmap(result.savedUri);
        assertEquals(64, saved.getWidth());
        int pixel = saved.getPixel(10, 10);
        // JPEG keeps the colour within a step or two.
        assertTrue(Color.blue(pixel) > 250 && Color.red(pixel) < 5 && Color.green(pixel) < 5);
        // Closes the provider's in-memory database.
        gallery.shutdown();
    }

    @Test
    public void aFailedGalleryWriteIsNotReportedAsSaved() {
        // No MediaStore provider: the image can't be written.
        assertNull(handler.saveToGallery(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "IxveLio"));
    }
}
