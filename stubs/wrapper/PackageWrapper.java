// Stands in for Play services' Wrappers.packageManager(context); isRestricted() is
// PackageManagerWrapper.isCallerInstantApp().
package wrapper;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PackageWrapper {
    private final PackageManagerWrapper wrapper;

    private PackageWrapper(PackageManagerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public static PackageWrapper of(Context context) {
        return new PackageWrapper(Wrappers.packageManager(context));
    }

    public boolean isRestricted() {
        return wrapper.isCallerInstantApp();
    }
}
