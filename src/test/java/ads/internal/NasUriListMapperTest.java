/*
 * Checks that NasUriListMapper, applied to a signal string, appends nas=<signal> only to the
 * ad-view URI on the host it recognises, leaves the other URI as it is and keeps list order, and
 * with an empty signal returns the list unchanged.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NasUriListMapperTest {
    private final SignalManager manager = new SignalManager(null, null, null);
    private final Uri view = Uri.parse("https://securepubads.g.doubleclick.net/pagead/adview?ai=1");
    private final Uri other = Uri.parse("https://example.com/pagead/adview?ai=1");

    @Test
    public void tagsOnlyGoogleViewUrisInOrder() {
        List result = (List) new NasUriListMapper(manager, Arrays.asList(other, view)).apply("sig");
        // The tagged URI is the original with "&nas=sig" appended, since it already has a query
        // (ai=1); the other host's URI keeps its first place.
        assertEquals(Arrays.asList(other, Uri.parse(view + "&nas=sig")), result);
    }

    @Test
    public void copiesEveryUriWithoutAValue() {
        assertEquals(Arrays.asList(view, other), new NasUriListMapper(manager, Arrays.asList(view, other)).apply(""));
    }
}
