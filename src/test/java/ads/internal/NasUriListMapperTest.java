package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NasUriListMapperTest {
    private final SignalManager manager = new SignalManager(RuntimeEnvironment.getApplication(), null, null);
    private final Uri view = Uri.parse("https://securepubads.g.doubleclick.net/pagead/adview?ai=1");
    private final Uri other = Uri.parse("https://example.com/pagead/adview?ai=1");
    private final Uri click = Uri.parse("https://googleads.g.doubleclick.net/aclk?ai=1");

    @Test
    public void tagsOnlyGoogleViewUrisInOrder() {
        List result = (List) new NasUriListMapper(manager, Arrays.asList(other, view, click)).apply("sig");
        assertEquals(3, result.size());
        assertEquals(other, result.get(0));
        assertEquals("sig", ((Uri) result.get(1)).getQueryParameter("nas"));
        assertEquals(click, result.get(2));
    }

    @Test
    public void copiesEveryUriWithoutAValue() {
        List result = (List) new NasUriListMapper(manager, Arrays.asList(view, other)).apply("");
        assertEquals(Arrays.asList(view, other), result);
        assertNull(((Uri) result.get(0)).getQueryParameter("nas"));
    }
}
