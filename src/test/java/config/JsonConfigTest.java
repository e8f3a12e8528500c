package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ixvelio.app.remove.data.PremiumPlan;

import org.junit.Test;

public class JsonConfigTest {
    private final JsonConfig json = new JsonConfig();

    @Test
    public void readsItsOwnJsonAndNothingFromBlankOrMalformedText() {
        PremiumPlan plan = new PremiumPlan("ixvelio_premium_yearly", "20%", true);

        assertEquals(plan, json.fromJson(json.toJson(plan), PremiumPlan.class));
        assertNull(json.fromJson("  ", PremiumPlan.class));
        assertNull(json.fromJson("{\"product_id\":", PremiumPlan.class));
    }
}
