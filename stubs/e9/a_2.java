// Stands in for Play services' base Binder proxy (A = the remote Binder, B = its interface
// descriptor).
package e9;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    public final IBinder A;
    public final String B;

    public a_2(IBinder remote, String descriptor) {
        this.A = remote;
        this.B = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return A;
    }
}
