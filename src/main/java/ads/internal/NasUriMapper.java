/*
 * Maps a string to the held URI with that string appended as the "nas" query parameter, or to the
 * URI itself when the string is null or empty; the SignalManager argument is not kept.
 */
package ads.internal;

import android.net.Uri;
import android.text.TextUtils;

import app.media.ValueMapper;

public final class NasUriMapper implements ValueMapper {

    public final Uri uri;

    public NasUriMapper(SignalManager signalManager, Uri uri) {
        this.uri = uri;
    }

    @Override // app.media.ValueMapper
    public final Object apply(Object obj) {
        String str = (String) obj;
        Uri uri = this.uri;
        if (TextUtils.isEmpty(str)) {
            return uri;
        }
        Uri withNas = SignalManager.appendQueryParameter(uri, "nas", str);
        return withNas;
    }
}
