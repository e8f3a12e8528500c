/*
 * Maps a string to a new list of the held URIs, where each URI the owning SignalManager tracks
 * gets that string as the "nas" query parameter and the rest are copied unchanged.
 */
package ads.internal;

import android.net.Uri;
import android.text.TextUtils;

import app.media.ValueMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class NasUriListMapper implements ValueMapper {

    public final SignalManager owner;
    public final List uris;

    public NasUriListMapper(SignalManager signalManager, List list) {
        this.owner = signalManager;
        this.uris = list;
    }

    @Override // app.media.ValueMapper
    public final Object apply(Object obj) {
        String str = (String) obj;
        SignalManager manager = this.owner;
        List list = this.uris;
        Objects.requireNonNull(manager);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            // A null or empty string leaves every URI as it was, so the result then matches the
            // input list in content and order.
            if (manager.isTrackedUri(uri) && !TextUtils.isEmpty(str)) {
                uri = SignalManager.appendQueryParameter(uri, "nas", str);
            }
            arrayList.add(uri);
        }
        return arrayList;
    }
}
