/*
 * Tests BillingPlan over two product forms. One is a ProductInfo with subscription offers, built
 * as JSON by the phase, offer and plan helpers. The other is a SkuDetails, which carries a single
 * price. Across the tests, trial length, intro price and intro cycles come back as a day string,
 * micros and a count, with "0" and 0 when there is none.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.ProductInfo;

import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingPlanTest {

    /**
     * Builds one pricing phase. The formatted price is micros divided by a million, so 7,990,000
     * becomes $7.99. A cycle count of 0 sets recurrenceMode 1, and any other count sets 2.
     */
    static String phase(long micros, String period, int cycles) {
        return String.format(java.util.Locale.US,
                "{\"priceAmountMicros\":%d,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$%.2f\","
                        + "\"billingPeriod\":\"%s\",\"billingCycleCount\":%d,\"recurrenceMode\":%d}",
                micros, micros / 1_000_000.0, period, cycles, cycles == 0 ? 1 : 2);
    }

    static String offer(String token, String tags, String... phases) {
        return "{\"basePlanId\":\"base\",\"offerIdToken\":\"" + token + "\",\"offerTags\":[" + tags
                + "],\"pricingPhases\":[" + String.join(",", phases) + "]}";
    }

    /**
     * Wraps the offers in one subscription product and gives BillingPlan a null SkuDetails.
     */
    static BillingPlan plan(String... offers) throws Exception {
        ProductInfo product = new ProductInfo("{\"productId\":\"premium_monthly\",\"type\":\"subs\","
                + "\"title\":\"Premium (IxveLio)\",\"name\":\"Premium\",\"subscriptionOfferDetails\":["
                + String.join(",", offers) + "]}");
        return new BillingPlan(product, null, 2);
    }

    @Test
    public void readsTheTrialAndIntroPriceOfTheChosenOfferAndTheBasePriceOfTheFirst() throws Exception {
        // The trial offer has three phases: 3 free days (P3D, one cycle), then $1.99 for 3 monthly
        // cycles, then $7.99 recurring. The plan reports 3 trial days and takes its intro price
        // and intro cycle count from the middle phase.
        BillingPlan plan = plan(
                offer("base", "", phase(7_990_000L, "P1M", 0)),
                offer("trial", "\"newuser\"", phase(0L, "P3D", 1), phase(1_990_000L, "P1M", 3),
                        phase(7_990_000L, "P1M", 0)));

        assertEquals("premium_monthly", plan.getProductId());
        assertEquals("Premium", plan.getName());
        assertEquals("$7.99", plan.getPrice());
        assertEquals(7_990_000L, plan.getPriceMicros());
        assertEquals("P1M", plan.getBillingPeriod());
        assertTrue(plan.hasFreeTrial());
        assertEquals("3", plan.getFreeTrialDays());
        assertEquals(1_990_000L, plan.getIntroPriceMicros());
        assertEquals(3, plan.getIntroPriceCycles());
        assertEquals("P1M", plan.getSubscriptionPeriod());
        assertTrue(plan.isDiscounted());
    }

    @Test
    public void aPlainPlanHasNoTrialNorDiscountAndRenewsOverItsOwnPeriod() throws Exception {
        // A single recurring yearly phase gives no trial, a "0" day string and zero intro cycles,
        // not nulls.
        BillingPlan plan = plan(offer("base", "", phase(39_990_000L, "P1Y", 0)));

        assertFalse(plan.hasFreeTrial());
        assertEquals("0", plan.getFreeTrialDays());
        assertFalse(plan.isDiscounted());
        assertEquals(0, plan.getIntroPriceCycles());
        // The period that BaseViewModel adds to the purchase time for the expiry.
        assertEquals("P1Y", plan.getSubscriptionPeriod());
        assertEquals("$39.99", plan.getRecurringPrice());
    }

    @Test
    public void aLegacySkuGivesItsOwnFields() throws Exception {
        // The SKU form reads its own price, period and trial fields, so P7D becomes "7". Even with
        // two intro cycles, the plan is not discounted.
        BillingPlan plan = new BillingPlan(null, new SkuDetails("{\"productId\":\"old_monthly\",\"type\":\"subs\","
                + "\"title\":\"Old (IxveLio)\",\"name\":\"Old\",\"price\":\"$4.99\",\"price_amount_micros\":4990000,"
                + "\"subscriptionPeriod\":\"P1M\",\"freeTrialPeriod\":\"P7D\",\"introductoryPriceCycles\":2}"), 1);

        assertEquals("old_monthly", plan.getProductId());
        assertEquals("Old", plan.getName());
        assertEquals("$4.99", plan.getPrice());
        assertEquals("P1M", plan.getSubscriptionPeriod());
        assertTrue(plan.hasFreeTrial());
        assertEquals("7", plan.getFreeTrialDays());
        assertEquals(2, plan.getIntroPriceCycles());
        assertFalse(plan.isDiscounted());
    }
}
