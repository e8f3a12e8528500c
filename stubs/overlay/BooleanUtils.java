// Stands in for the Google Mobile Ads SDK's ad overlay launcher (ads.internal.overlay zzm): opens an
// overlay by starting the SDK's AdActivity.
package overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class BooleanUtils {
    public static void openOverlay(Context context, AdOverlayInfoParcel info, boolean callOnOverlayOpened) {
        Intent intent = new Intent();
        // info is ignored; the SDK's launcher puts it into the intent.
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The app declares no AdActivity, so there is no overlay to open.
        }
    }
}
