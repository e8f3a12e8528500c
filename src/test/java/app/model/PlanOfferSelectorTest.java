/*
 * Checks how PlanOfferSelector picks one offer from a BillingPlan built out of offer JSON strings
 * by the BillingPlanTest helpers. Tags rank first: newuser beats upgrade, which beats default.
 * Among tagged offers the lowest paid phase price wins. With no tags the first offer wins, and a
 * plan without a product gives null. The chosen helper reduces each result to its offerToken, so
 * every case compares one string.
 */
package app.model;

import static app.model.BillingPlanTest.offer;
import static app.model.BillingPlanTest.phase;
import static app.model.BillingPlanTest.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import billing.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanOfferSelectorTest {

    /**
     * Casts the untyped invoke() result to OfferDetails. A null result gives a null token, which
     * the empty-plan case below relies on.
     */
    private static String chosen(BillingPlan plan) {
        ProductInfo.OfferDetails offer = (ProductInfo.OfferDetails) new PlanOfferSelector(plan).invoke();
        return offer == null ? null : offer.offerToken;
    }

    @Test
    public void prefersNewUserThenUpgradeThenDefaultOffers() throws Exception {
        String base = offer("base", "", phase(1_000_000L, "P1M", 0));
        String byDefault = offer("default", "\"default\"", phase(2_990_000L, "P1M", 0));
        String upgrade = offer("upgrade", "\"upgrade\"", phase(3_990_000L, "P1M", 0));
        String newUser = offer("newuser", "\"newuser\",\"intro\"", phase(4_990_000L, "P1M", 0));

        assertEquals("newuser", chosen(plan(base, byDefault, upgrade, newUser)));
        assertEquals("upgrade", chosen(plan(base, byDefault, upgrade)));
        assertEquals("default", chosen(plan(base, byDefault)));
        // The plan's own getOffer() is expected to agree with the selector for this pair, taking
        // the tagged newuser offer over the untagged base.
        assertEquals("newuser", plan(base, newUser).getOffer().offerToken);
    }

    @Test
    public void takesTheCheapestPaidPhaseAmongTheTaggedOffers() throws Exception {
        // Had the zero-priced first phase counted, trial would win. The expected cheaper shows
        // that only paid phases are compared: 2,990,000 beats trial's 4,990,000. The equally
        // priced tie loses to the earlier cheaper.
        String trial = offer("trial", "\"newuser\"", phase(0L, "P3D", 1), phase(4_990_000L, "P1M", 0));
        String cheaper = offer("cheaper", "\"newuser\"", phase(2_990_000L, "P1M", 0));
        String tie = offer("tie", "\"newuser\"", phase(2_990_000L, "P1M", 0));

        assertEquals("cheaper", chosen(plan(trial, cheaper, tie)));
    }

    @Test
    public void withoutTagsTakesTheFirstOfferAndWithoutProductNone() throws Exception {
        // With no tags the first offer wins even though second is cheaper, so price only ranks
        // tagged offers.
        assertEquals("first", chosen(plan(offer("first", "", phase(9_990_000L, "P1M", 0)),
                offer("second", "", phase(1_990_000L, "P1M", 0)))));
        assertNull(chosen(new BillingPlan()));
    }
}
