/*
 * Exercises the OkHttp client that NetworkTestKoin supplies against the BackendServer it starts.
 * It covers a token refresh after a 401, longer timeouts and a progress callback on the enhance
 * endpoints, and absolute URLs that reach the server without an Authorization header. Each test
 * seeds or builds what it needs and calls through the client. It then reads the server's records
 * of requests, statuses and registered forms.
 */
package app.remove.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.di3.NetworkTestKoin;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the client stack (HttpClientFactory's client) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkInterceptorsTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Returns the server it started, so stop() can close it together with Koin.
        server = NetworkTestKoin.start(application);
    }

    @After
    public void stop() {
        NetworkTestKoin.stop(server);
    }

    /**
     * Consuming the body lets the exchange, including any retry, finish before try-with-resources
     * closes the response and the test inspects the server.
     */
    private static int call(OkHttpClient client, Request request) throws Exception {
        try (Response response = client.newCall(request).execute()) {
            response.body().string();
            return response.code();
        }
    }

    @Test
    public void aRejectedTokenIsRefreshedAndTheCallRetriedOnce() throws Exception {
        // By the stored time the token is still an hour (3,600,000 ms) from expiry, so only the
        // server's 401 can set off the refresh, not a local expiry check.
        application.getSharedPreferences("snap_edit", 0).edit().putString("ACCESS_TOKEN", "stale")
                .putLong("ACCESS_TOKEN_EXPIRED_AT", System.currentTimeMillis() + 3600000L).apply();

        int code = call(NetworkTestKoin.client(), new Request.Builder().url(server.baseUrl() + "api/v1/restyle/styles").build());

        assertEquals(200, code);
        List<BackendServer.RecordedRequest> requests = server.requests();
        // Exactly two requests: the rejected one and a single retry. The refresh does not appear
        // in this list.
        assertEquals(2, requests.size());
        assertEquals(401, requests.get(0).status);
        assertEquals("Bearer stale", requests.get(0).header("Authorization"));
        // The new token was written back under the same preference key, and the retry carries it.
        String refreshed = application.getSharedPreferences("snap_edit", 0).getString("ACCESS_TOKEN", null);
        assertNotEquals("stale", refreshed);
        assertEquals("Bearer " + refreshed, requests.get(1).header("Authorization"));
    }

    @Test
    public void enhanceCallsGetDoubleTimeoutsAndTheirProgressCallback() throws Exception {
        Map<String, String> timeouts = new LinkedHashMap<>();
        // Appended after the client's own interceptors, so it sees the timeouts they may have
        // changed on the chain. It records them per path as connect/read/write.
        OkHttpClient client = NetworkTestKoin.client().newBuilder().addInterceptor(chain -> {
            timeouts.put(chain.request().url().encodedPath(),
                    chain.connectTimeoutMillis() + "/" + chain.readTimeoutMillis() + "/" + chain.writeTimeoutMillis());
            return chain.proceed(chain.request());
        }).build();
        List<String> progress = new ArrayList<>();
        // Records each callback call, so the order of start and stop can be compared.
        TokenRefreshCallback callback = new TokenRefreshCallback() {
            @Override
            public void onStart() {
                progress.add("start");
            }

            @Override
            public void onStop() {
                progress.add("stop");
            }
        };
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("download_capacity", "2").build();

        for (String path : new String[] {"api/v2/enhance", "api/v2/pro/enhance"}) {
            // The callback travels on the request as a tag keyed by TokenRefreshCallback.class.
            call(client, new Request.Builder().url(server.baseUrl() + path).post(body).tag(TokenRefreshCallback.class, callback).build());
        }
        // A plain GET with neither body nor tag, as the control case.
        call(client, new Request.Builder().url(server.baseUrl() + "api/v1/restyle/styles").build());

        // Both enhance paths get 30000 ms on all three timeouts, twice the 15000 ms the other path
        // gets.
        assertEquals("30000/30000/30000", timeouts.get("/api/v2/enhance"));
        assertEquals("30000/30000/30000", timeouts.get("/api/v2/pro/enhance"));
        assertEquals("15000/15000/15000", timeouts.get("/api/v1/restyle/styles"));
        // One start and one stop per enhance call, in order. The untagged restyle call adds
        // nothing.
        assertEquals(List.of("start", "stop", "start", "stop"), progress);
    }

    @Test
    public void absoluteUrlsGoToTheConfiguredHostWithoutTheToken() throws Exception {
        FormBody form = new FormBody.Builder().add("deviceID", "device-1").add("code", "99702").build();

        // The URL's host is not the server's, yet the server records the form, so the client sends
        // absolute URLs to its configured host.
        int code = call(NetworkTestKoin.client(),
                new Request.Builder().url("https://backend.example/api/apps/register_token.php").post(form).build());

        assertEquals(200, code);
        assertEquals("device-1", server.registered().get(0).get("deviceID"));
        assertEquals("99702", server.registered().get(0).get("code"));
        // The redirected request carries no Authorization header.
        assertNull(server.requests().get(0).header("Authorization"));
    }
}
