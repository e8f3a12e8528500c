package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NasUriMapperTest {
    @Test
    public void tagsTheUriWithNasBeforeAdurl() {
        Uri click = Uri.parse("https://googleads.g.doubleclick.net/aclk?ai=1&adurl=https://shop.example/x");
        Object tagged = new NasUriMapper(null, click).apply("sig");
        assertEquals("https://googleads.g.doubleclick.net/aclk?ai=1&nas=sig&adurl=https://shop.example/x", tagged.toString());

        Uri plain = Uri.parse("https://googleads.g.doubleclick.net/aclk?ai=1");
        assertEquals("sig", ((Uri) new NasUriMapper(null, plain).apply("sig")).getQueryParameter("nas"));
    }

    @Test
    public void leavesTheUriAloneWithoutAValue() {
        Uri click = Uri.parse("https://googleads.g.doubleclick.net/aclk?ai=1");
        assertSame(click, new NasUriMapper(null, click).apply(""));
        assertSame(click, new NasUriMapper(null, click).apply(null));
    }
}
