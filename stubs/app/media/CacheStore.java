// Stands in for the Google Mobile Ads SDK's Play services client of its ad cache service, on
// Play services' BaseGmsClient; connect() = checkAvailabilityAndConnect.
package app.media;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class CacheStore extends BaseGmsClient<IInterface> {
    public CacheStore(Context context, Looper looper, CacheLoader loader, CacheWriter writer) {
        super(context, looper, 123, loader, writer, null);
    }

    public void connect() {
        checkAvailabilityAndConnect();
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return () -> binder;
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }
}
