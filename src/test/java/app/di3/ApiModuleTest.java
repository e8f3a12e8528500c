/*
 * Calls ApiService endpoints as the application's repository, network, api and app Koin modules
 * build it, against a BackendServer on port 8765 that is given the app's API key. Each test starts
 * Koin with the Robolectric application, calls endpoints that return Deferred responses, and waits
 * on them through await, which also asserts success. Images are drawn with java.awt, written as
 * PNG files into a temporary folder and sent as multipart parts. The last test swaps in an
 * application whose base endpoint lacks a trailing slash and expects Retrofit to refuse it.
 */
package app.di3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import app.remove.network.ApiService;
import app.remove.network.ApiServiceCallsKt;
import app.remove.network.TokenRefreshCallback;

import backend.BackendServer;

import di.ModulesKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.EraseObjectResponseV5;
import ixvelio.app.remove.network.model.MaskObject;
import ixvelio.app.remove.network.model.ScanObjectResponse;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.future.FutureKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.error.InstanceCreationException;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;

/** Every endpoint of ApiService as the application's Koin modules build it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiModuleTest {
    /**
     * ARGB values with full alpha, so new Color(value, true) keeps them opaque.
     */
    private static final int GREY = 0xff808080;
    private static final int RED = 0xffff0000;
    private static final int BLUE = 0xff0000ff;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        // The server is given the app's api_key string; ApiService is then taken from the started
        // Koin context, so each test gets one api built by the real modules.
        server = new BackendServer(8765, app.getString(R.string.api_key));
        startKoin(app);
        api = KoinJavaComponent.get(ApiService.class);
    }

    @After
    public void tearDown() {
        // Both are undone after each test so the next setUp can start Koin and bind the port
        // again.
        DefaultContextExtKt.stopKoin();
        server.close();
    }

    @Test
    public void detectionFindsTwoShapesAndErasesOneBySession() throws Exception {
        // An empty session id with a file asks for a fresh scan; the red square drawn from 8 to 20
        // comes back first with box [8, 8, 20, 20].
        ScanObjectResponse scan = await(ApiServiceCallsKt.detectObjects(api, "en", "", png(scene())));
        assertEquals(List.of(8f, 8f, 20f, 20f), scan.getObjects().get(0).getBox());
        // A second scan sends the session instead of the image.
        List<DetectObjectModel> again = await(ApiServiceCallsKt.detectObjects(api, "en", scan.getSessionId(), null)).getObjects();
        // The second scan sends only the session, yet both shapes, red and blue, come back.
        assertEquals(2, again.size());
        DetectObjectModel red = again.get(0);

        // The mask for erasing is the red box as integers plus the mask the scan returned for it.
        MaskObject chosen = new MaskObject(List.of(8, 8, 20, 20), red.getMask());
        EraseObjectResponseV5 erased = await(ApiServiceCallsKt.eraseObject(api, scan.getSessionId(), null, null, null,
                List.of(chosen)));
        // The erase answer keeps the scan's session and lists only the red object's mask id as
        // deleted.
        assertEquals(scan.getSessionId(), erased.getSessionId());
        assertEquals(List.of(red.getMaskId()), erased.getDeletedIds());
    }

    @Test
    public void enhanceAnswersItsOutputAndTellsTheCallback() throws Exception {
        List<String> progress = new ArrayList<>();
        // The callback records its calls, so their order can be checked after the request.
        TokenRefreshCallback listener = new TokenRefreshCallback() {
            @Override
            public void onStart() {
                progress.add("start");
            }

            @Override
            public void onStop() {
                progress.add("stop");
            }
        };
        MultipartBody.Part image = filePart("input_image", png(scene()));
        MultipartBody.Part factor = textPart("download_capacity", "2");

        // enhanceImage calls onStart and then onStop around the request; enhanceImagePro is also
        // accepted with a null callback.
        assertEquals(1, await(api.enhanceImage(image, factor, listener)).getOutputImages().size());
        assertEquals(List.of("start", "stop"), progress);
        assertEquals(1, await(api.enhanceImagePro(image, factor, null)).getOutputImages().size());
    }

    @Test
    public void restyleListsStylesAndKeepsTheImageById() throws Exception {
        List<Effect> styles = await(api.fetchRestyleStyles()).getStyles();
        // Index 1 of the returned style list is the invert style.
        assertEquals("invert", styles.get(1).getId());

        // The first restyle sends the image file with no image_id part.
        var first = await(api.restyleImage(filePart("input_image", png(scene())), null, textPart("style_id", "sepia")));
        // Later restyles send the kept image's id instead of the image.
        var second = await(api.restyleImage(null, textPart("image_id", first.getImageId()), textPart("style_id", "invert")));
        // The kept image's id stays the same across restyles.
        assertEquals(first.getImageId(), second.getImageId());
    }

    @Test
    public void saveLargeSendsTheOriginalThePreviewAndItsMask() throws Exception {
        // Both are 32x32, half the original's size; image() paints the first 12 pixels each way
        // (32 * 3 / 8) in the corner colour, so the preview is green throughout and the mask is
        // white in that corner and black elsewhere.
        File preview = png(image(32, 32, 0xff00ff00, 0xff00ff00));
        File previewMask = png(image(32, 32, 0xff000000, 0xffffffff));
        // On the 64x64 original, (12, 12) lies in the red square and corresponds to (6, 6) at half
        // size, inside the mask's white corner, so the check below expects the preview's green
        // there.
        String large = await(ApiServiceCallsKt.saveLargeImage(api, "", png(scene()), preview, previewMask))
                .getLargeImageToSave();

        // The preview's green, inside its mask, on the original.
        assertEquals(0xff00ff00, decode(large).getRGB(12, 12));
    }

    @Test
    public void registerTokenTransactionAndIpInfoArrive() throws Exception {
        // registerToken answers Response<Unit>, so it is awaited directly and only its success is
        // checked, not a body.
        Response<Unit> registered = FutureKt.asCompletableFuture(api.registerToken("device-1", "", "99702", "ads",
                "14", "3.1.0", "Pixel", "DE", "utm", true)).get(20, TimeUnit.SECONDS);
        assertTrue(registered.isSuccessful());
        // The server records form fields by name; the boolean arrives as the text "true".
        Map<String, String> fields = server.registered().get(0);
        assertEquals("device-1", fields.get("deviceID"));
        assertEquals("DE", fields.get("country"));
        assertEquals("true", fields.get("install_from_store"));

        assertTrue(FutureKt.asCompletableFuture(api.recordTransaction("device-1", "android", "sub-1", "DE", 1700000000L,
                "Pixel", "14", "3.1.0", 0, "abc")).get(20, TimeUnit.SECONDS).isSuccessful());
        // The long timestamp arrives as its decimal text.
        assertEquals("1700000000", server.transactions().get(0).get("current_time"));
        assertEquals("sub-1", server.transactions().get(0).get("sub_id"));

        // The ip-info answer must report the country of the JVM's default locale.
        assertEquals(Locale.getDefault().getCountry(), await(api.fetchIpInfo()).getCountry());
    }

    @Test
    public void aBaseEndpointWithoutTrailingSlashIsRefused() {
        // The Koin context from setUp is stopped first so a new one can start with the replaced
        // application.
        DefaultContextExtKt.stopKoin();
        // Wraps the real application; its Resources answer base_endpoint with a value lacking the
        // trailing slash and pass any other string id to the real resources.
        Application slashless = new Application() {
            {
                attachBaseContext(app);
            }

            @Override
            public Resources getResources() {
                Resources resources = super.getResources();
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.base_endpoint ? "http://127.0.0.1:8765/api" : super.getString(id);
                    }
                };
            }
        };
        startKoin(slashless);

        // Retrofit is built only when it is looked up, so the refusal surfaces at this get as
        // Koin's InstanceCreationException, with Retrofit's message in its cause.
        InstanceCreationException refused = assertThrows(InstanceCreationException.class,
                () -> KoinJavaComponent.get(Retrofit.class));
        assertTrue(refused.getCause().getMessage().startsWith("baseUrl must end in /"));
    }

    private static void startKoin(Application application) {
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidContext(koin, application);
            koin.modules(ModulesKt.getRepositoryModule(), ModulesKt.getNetworkModule(), ModulesKt.getApiModule(),
                    ModulesKt.getAppModule());
            return Unit.INSTANCE;
        });
    }

    /**
     * Waits up to 20 seconds on the Deferred through a CompletableFuture, asserts a 2xx response
     * with the response's text as the failure message, and returns its body.
     */
    private static <T> T await(Deferred<Response<T>> call) throws Exception {
        Response<T> response = FutureKt.asCompletableFuture(call).get(20, TimeUnit.SECONDS);
        assertTrue(response.toString(), response.isSuccessful());
        return response.body();
    }

    /** A grey 64x64 picture with a red square (8..20) and a blue rectangle (36..56 x 30..50). */
    private static BufferedImage scene() {
        // Grey everywhere, since colour and corner are the same; fillRect takes a width and
        // height, so the red square spans 8 to 19 and the blue one 36 to 55 by 30 to 49.
        BufferedImage image = image(64, 64, GREY, GREY);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(RED, true));
        g.fillRect(8, 8, 12, 12);
        g.setColor(new Color(BLUE, true));
        g.fillRect(36, 30, 20, 20);
        g.dispose();
        return image;
    }

    /** A picture of the colour, with its top-left quarter-sized square (the first 24 pixels each way) in another. */
    private static BufferedImage image(int width, int height, int colour, int corner) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // width * 3 / 8 uses integer division: 64 gives 24 and 32 gives 12.
                image.setRGB(x, y, x < width * 3 / 8 && y < height * 3 / 8 ? corner : colour);
            }
        }
        return image;
    }

    /**
     * Each call creates a new, uniquely named file in the rule's folder, which is removed after
     * the test.
     */
    private File png(BufferedImage image) throws Exception {
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    private static BufferedImage decode(String base64) throws Exception {
        // The MIME decoder accepts line breaks inside the base64 text.
        return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
    }

    private static MultipartBody.Part textPart(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    private static MultipartBody.Part filePart(String name, File file) {
        // The part's file name is the temp file's name, and its body is the file sent as
        // image/png.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(file, MediaType.get("image/png")));
    }
}
