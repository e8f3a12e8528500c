/*
 * Tests AdResponse in two forms. One is parsed from a JSON reader into actions, ad configs and a
 * common block. The other is built from a TimedValue and can be cloned deeply. Parsing fills
 * absent sections with empty values and turns malformed input into ResponseParseException. Cloning
 * a parsed response throws CloneNotSupportedException.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import flags.TimedValue;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdResponseTest {
    @Test
    public void parseReadsActionsConfigsAndCommon() throws Exception {
        // The second action has no name, and the expected single action shows that such an entry
        // is left out.
        String body = "{\"actions\":[{\"name\":\"click\",\"info\":{\"url\":\"u\",\"n\":[1,2]}},{\"info\":{}}],"
                + "\"responses\":[{\"ad_configs\":[{\"id\":\"a\"},{\"id\":\"b\"}],\"common\":{\"ttl\":30},\"extra\":true}],"
                + "\"gws_query_id\":{\"q\":1}}";

        AdResponse response = AdResponse.parse(new StringReader(body));

        // A parsed response reports kind 0. primary holds the action list, entries holds the ad
        // configs in input order, and secondary holds the common block.
        assertEquals(0, response.kind);
        List actions = (List) response.primary;
        assertEquals(1, actions.size());
        ResponseAction action = (ResponseAction) actions.get(0);
        assertEquals("click", action.name);
        assertEquals("u", action.info.getString("url"));
        assertEquals(2, action.info.getJSONArray("n").getInt(1));
        assertEquals(2, response.entries.size());
        assertEquals("b", ((AdConfigEntry) response.entries.get(1)).values.getString("id"));
        assertEquals(30, ((CommonConfig) response.secondary).values.getInt("ttl"));
    }

    @Test
    public void parseFillsMissingPartsAndWrapsErrors() throws Exception {
        // Each absent section still yields an empty, non-null container.
        AdResponse response = AdResponse.parse(new StringReader("{}"));
        assertTrue(((List) response.primary).isEmpty());
        assertTrue(response.entries.isEmpty());
        assertEquals(0, ((CommonConfig) response.secondary).values.length());

        try {
            // Truncated input is reported as ResponseParseException rather than as the underlying
            // error.
            AdResponse.parse(new StringReader("{\"actions\":"));
            fail();
        } catch (ResponseParseException expected) {
        }
    }

    @Test
    public void cloneCopiesTimedValuesAndRefusesParsedResponses() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("value", 5);
        // Built from one TimedValue, the response uses it as both primary and secondary, as the
        // copy's secondary name shows.
        AdResponse record = new AdResponse(new TimedValue("purchase", 10L, params));
        record.entries.add(new TimedValue("step", 11L, null));

        AdResponse copy = (AdResponse) record.clone();

        TimedValue primary = (TimedValue) copy.primary;
        assertEquals("purchase", primary.name);
        assertEquals(5, primary.params.get("value"));
        // The copy has its own params map and its own entry objects, so it shares neither with the
        // record.
        assertNotSame(params, primary.params);
        assertEquals("purchase", ((TimedValue) copy.secondary).name);
        assertEquals("step", ((TimedValue) copy.entries.get(0)).name);
        assertNotSame(record.entries.get(0), copy.entries.get(0));

        try {
            AdResponse.parse(new StringReader("{}")).clone();
            fail();
        } catch (CloneNotSupportedException expected) {
        }
    }
}
