/*
 * Checks JsonConfig.fromJson: snake_case keys fill PremiumPlan's fields, and blank or truncated
 * JSON gives null instead of throwing.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ixvelio.app.remove.data.PremiumPlan;

import org.junit.Test;

public class JsonConfigTest {
    @Test
    public void readsJsonAndNothingFromBlankOrMalformedText() {
        JsonConfig json = new JsonConfig();

        assertEquals(new PremiumPlan("weekly", null, true), json.fromJson("{\"product_id\":\"weekly\",\"is_best\":true}", PremiumPlan.class));
        assertNull(json.fromJson("  ", PremiumPlan.class));
        assertNull(json.fromJson("{\"product_id\":", PremiumPlan.class));
    }
}
