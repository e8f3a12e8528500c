// Stands in for Play services' TelemetryData (its config version and method invocations), written
// with the real SafeParcelWriter.
package s8;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class p extends AbstractSafeParcelable {
    public final int a;
    public final List<Parcelable> b;

    public p(int version, List<Parcelable> invocations) {
        this.a = version;
        this.b = invocations;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, a);
        SafeParcelWriter.writeTypedList(dest, 2, b, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
