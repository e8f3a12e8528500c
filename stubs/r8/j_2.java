// Stands in for Play services' RemoteCall (a = accept: call the client's service, then settle the
// task).
package r8;

import android.os.RemoteException;

public interface j_2 {
    void a(Object client, Object completion) throws RemoteException;
}
