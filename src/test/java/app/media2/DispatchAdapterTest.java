/*
 * Checks that DispatchAdapter makes one telemetry call through a client's remote service and then
 * completes the TaskCompletionSource successfully. A local Binder plays the remote side and
 * records each call's code, flags and first payload int.
 */
package app.media2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    @Test
    public void telemetryCallIsOneWayThenSettlesTheTask() {
        List<int[]> calls = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the token differs, so a recorded call proves the
                // adapter wrote the right interface descriptor first.
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                calls.add(new int[] {code, flags, data.readInt()});
                return true;
            }
        };
        u8.a_2 service = new u8.a_2(remote);
        // v() is overridden to return the service built on the local Binder, so the adapter's call
        // arrives in this process.
        u8.d_2 client = new u8.d_2(null) {
            @Override
            public IInterface v() {
                return service;
            }
        };
        TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

        new DispatchAdapter(new s8.p(3, Collections.emptyList()), 0).a(client, completion);

        assertEquals(1, calls.size());
        // Code 1, one-way, with the telemetry data present.
        assertArrayEquals(new int[] {1, 1, 1}, calls.get(0));
        // The task succeeds only after the one-way call has been sent.
        assertTrue(completion.getTask().isSuccessful());
    }
}
