/*
 * Computes the offer a BillingPlan treats as its main one; BillingPlan wraps it in offerLazy and
 * reads it through getOffer. It reads only the plan's product offers and getFirstOffer. It narrows
 * the offers by tag in a fixed order, then scans the pricing phases of the surviving offers.
 */
package app.model;

import billing.ProductInfo;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lists.ListFactory;

import kotlin.jvm.internal.Lambda;

// Takes the offers tagged "newuser", else "upgrade", else "default", else the first offer,
// and returns the one holding the cheapest paid pricing phase.
public final class PlanOfferSelector extends Lambda implements Function0 {

    public final BillingPlan plan;

    public PlanOfferSelector(BillingPlan billingPlan) {
        super(0);
        this.plan = billingPlan;
    }

    @Override
    public Object invoke() {
        List offers;
        ProductInfo product = this.plan.product;
        // A null product, a null offer list or a tag with no matches yields null, which moves
        // control on to the next tag. An empty match list is turned into null for that reason.
        if (product == null || (offers = product.offers) == null) {
            offers = null;
        } else {
            List matching = new ArrayList();
            for (Object offer : offers) {
                if (((ProductInfo.OfferDetails) offer).offerTags.contains("newuser")) {
                    matching.add(offer);
                }
            }
            if (matching.isEmpty()) {
                matching = null;
            }
            offers = matching;
        }
        if (offers == null) {
            ProductInfo product2 = this.plan.product;
            if (product2 == null || (offers = product2.offers) == null) {
                offers = null;
            } else {
                List matching2 = new ArrayList();
                for (Object offer2 : offers) {
                    if (((ProductInfo.OfferDetails) offer2).offerTags.contains("upgrade")) {
                        matching2.add(offer2);
                    }
                }
                if (matching2.isEmpty()) {
                    matching2 = null;
                }
                offers = matching2;
            }
            if (offers == null) {
                ProductInfo product3 = this.plan.product;
                if (product3 == null || (offers = product3.offers) == null) {
                    offers = null;
                } else {
                    List matching3 = new ArrayList();
                    for (Object offer3 : offers) {
                        if (((ProductInfo.OfferDetails) offer3).offerTags.contains("default")) {
                            matching3.add(offer3);
                        }
                    }
                    if (matching3.isEmpty()) {
                        matching3 = null;
                    }
                    offers = matching3;
                }
                // As a last resort, builds a one-element list holding the first offer, or an empty
                // list when the plan has none. offers is therefore never null after this point.
                if (offers == null) {
                    ProductInfo.OfferDetails firstOffer = this.plan.getFirstOffer();
                    if (firstOffer == null) {
                        offers = null;
                    } else {
                        offers = ListFactory.listOf(firstOffer);
                    }
                    if (offers == null) {
                        offers = EmptyList.INSTANCE;
                    }
                }
            }
        }
        ProductInfo.OfferDetails bestOffer = null;
        if (true ^ offers.isEmpty()) {
            // The 1 <= priceMicros test skips phases priced 0, such as trials, and negative
            // prices. Because the comparison is strict, the first phase seen at the lowest price
            // wins ties.
            long lowestPrice = Long.MAX_VALUE;
            for (Object offer4 : offers) {
                Iterator<ProductInfo.PricingPhase> it = ((ProductInfo.OfferDetails) offer4).pricingPhases.phases.iterator();
                while (it.hasNext()) {
                    long priceMicros = it.next().priceMicros;
                    boolean isCheaper = false;
                    // Example: offer A with phases [0, 4990000] and offer B with [2990000,
                    // 9990000] set lowestPrice to 4990000 from A, then to 2990000 from B, so B is
                    // returned.
                    if (1 <= priceMicros && priceMicros < lowestPrice) {
                        isCheaper = true;
                    }
                    if (isCheaper) {
                        bestOffer = (ProductInfo.OfferDetails) offer4;
                        lowestPrice = priceMicros;
                    }
                }
            }
        }
        // Stays null when no offer has a phase priced at least 1 micro, including the empty-list
        // case. BillingPlan.getOffer then returns null.
        return bestOffer;
    }
}
