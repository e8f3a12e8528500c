// Stands in for Play services' BaseGmsClient (v = getService, n = checkAvailabilityAndConnect);
// hands on to the real one.
package u8;

import android.os.DeadObjectException;
import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

public class d_2 {
    private final BaseGmsClient<?> client;

    public d_2(BaseGmsClient<?> client) {
        this.client = client;
    }

    public IInterface v() throws DeadObjectException {
        return client.getService();
    }

    public void n() {
        client.checkAvailabilityAndConnect();
    }
}
