/*
 * Checks the OkHttpClient the network module builds: each request carries a fixed User-Agent built
 * from a product prefix and version, the package name, a build number, the Android release and the
 * OkHttp version, plus an Authorization bearer token that is stored in the snap_edit preferences
 * and reused on the next request. NetworkTestKoin starts Koin and a BackendServer on the base
 * endpoint's port before each test and stops both after it.
 */
package app.di3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import backend.BackendServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientFactoryTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = NetworkTestKoin.start(application);
    }

    @After
    public void stop() {
        NetworkTestKoin.stop(server);
    }

    @Test
    public void sendsTheUserAgentAndASignedTokenWhichIsStoredAndReused() throws Exception {
        OkHttpClient client = NetworkTestKoin.client();
        // Two requests: after the first a token is stored, and the second must send the same one.
        for (int i = 0; i < 2; i++) {
            try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + "api/v1/restyle/styles").build()).execute()) {
                assertEquals(200, response.code());
            }
        }

        BackendServer.RecordedRequest first = server.requests().get(0);
        // The expected agent pins 3.1.0, build 147 and okhttp/4.9.3, so a change to any of them in
        // the client must be matched here.
        assertEquals("IxveLio/3.1.0 (" + application.getPackageName() + ";build:147;Android " + Build.VERSION.RELEASE + ") okhttp/4.9.3",
                first.header("User-Agent"));
        String stored = application.getSharedPreferences("snap_edit", 0).getString("ACCESS_TOKEN", null);
        assertEquals("Bearer " + stored, first.header("Authorization"));
        // Three dot-separated parts is the JWT shape of header, payload and signature.
        assertTrue(stored.split("\\.").length == 3);
        // The second request sends the identical header, so the stored token is reused rather than
        // replaced.
        assertEquals(first.header("Authorization"), server.requests().get(1).header("Authorization"));
    }
}
