/*
 * Checks small helpers, with Robolectric supplying android.net.Uri and android.util.Xml. It covers
 * how StreamEventListener.DEFAULT handles a data frame, CommonHelpers' tag and attribute tests on
 * an XmlPullParser, and its MediaStore Uri and size checks.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Xml;

import java.io.StringReader;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {

    @Test
    public void defaultListenerSkipsTheDataFrame() throws Exception {
        Buffer source = new Buffer().writeUtf8("0123456789");

        // DEFAULT returns true and consumes exactly the 4 bytes it is given: 0123 are gone and
        // 456789 remain.
        assertTrue(StreamEventListener.DEFAULT.onData(3, source, 4, false));
        assertEquals("456789", source.readUtf8());
    }

    @Test
    public void xmlHelpersMatchTagsAndAttributes() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<Period id=\"p1\" start=\"PT0S\"></Period>"));
        // Moves onto the Period start tag. The second next() below reaches its end tag.
        parser.next();

        assertTrue(CommonHelpers.isStartTagNamed(parser, "Period"));
        assertFalse(CommonHelpers.isEndTagNamed(parser, "Period"));
        assertEquals("PT0S", CommonHelpers.findAttributeValue(parser, "start"));
        // Attribute lookup is case-sensitive: Start finds nothing.
        assertNull(CommonHelpers.findAttributeValue(parser, "Start"));
        parser.next();
        assertTrue(CommonHelpers.isEndTagNamed(parser, "Period"));
    }

    @Test
    public void mediaStoreChecks() {
        assertTrue(CommonHelpers.isMediaContentUri(Uri.parse("content://media/external/images/media/1")));
        assertFalse(CommonHelpers.isMediaContentUri(Uri.parse("file:///sdcard/a.jpg")));
        // 512 x 384 passes while 513 x 100 fails, so a width of 513 fails even with a far smaller
        // height.
        assertTrue(CommonHelpers.isValidSize(512, 384));
        assertFalse(CommonHelpers.isValidSize(513, 100));
    }
}
