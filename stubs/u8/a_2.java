// Stands in for Play services' proxy of the client telemetry service.
package u8;

import android.os.IBinder;

public class a_2 extends e9.a_2 {
    public a_2(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
