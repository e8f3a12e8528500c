/*
 * Wraps one purchasable plan that can come from two sources, a ProductInfo and a SkuDetails. Each
 * getter prefers the ProductInfo data and falls back to the SkuDetails when the first yields null.
 * Pricing reads come from two different offers: getPricingPhase and the getters built on it use
 * the first listed offer, while getIntroPhase, getFreeTrialDays and hasFreeTrial use the offer
 * chosen by PlanOfferSelector. Price, period, name and id getters return "" or 0 when neither
 * source gives a value. Equality and hashing cover only the two source objects.
 */
package app.model;

import app.media.Intrinsics;
import app.media.LazyFactory;

import billing.ProductInfo;

import collections.CollectionsExt;

import com.android.billingclient.api.SkuDetails;

import kotlin.Lazy;

import java.util.List;
import java.util.Map;

import json.JsonConverter;

import timeunits.TimeSpan;

public final class BillingPlan {
    public final ProductInfo product;
    public final SkuDetails sku;
    public final Lazy offerLazy;

    public BillingPlan() {
        this(null, null, 3);
    }

    /**
     * n is a bit mask of arguments to discard. Bit 1 forces product to null and bit 2 forces sku
     * to null. For example, BillingPlan(p, s, 2) keeps p and drops s, and the no-argument
     * constructor's 3 clears both.
     */
    public BillingPlan(ProductInfo product, SkuDetails sku, int n) {
        if ((n & 1) != 0) product = null;
        if ((n & 2) != 0) sku = null;

        this.product = product;
        this.sku = sku;

        // PlanOfferSelector reads back this plan's product, so the lazy is created only after
        // product and sku are assigned.
        this.offerLazy = LazyFactory.lazy(new PlanOfferSelector(this));
    }

    /**
     * Returns null when product or its offer list is null.
     */
    public final ProductInfo.OfferDetails getFirstOffer() {
        ProductInfo product = this.product;
        if (product != null) {
            List<ProductInfo.OfferDetails> offerDetails = product.offers;
            return offerDetails != null ? (ProductInfo.OfferDetails) CollectionsExt.firstOrNull(offerDetails) : null;
        }
        return null;
    }

    /**
     * Returns the billing period of the last phase of the first offer. When that is null it uses
     * the SkuDetails subscriptionPeriod value, and returns "" only if that also gives null.
     */
    public final String getBillingPeriod() {
        String billingPeriod = null;
        ProductInfo.PricingPhase pricingPhase = getPricingPhase();
        if (pricingPhase != null) billingPeriod = pricingPhase.billingPeriod;

        if (billingPeriod == null) {
            SkuDetails sku = this.sku;
            if (sku != null) billingPeriod = sku.b.optString("subscriptionPeriod");
            if (billingPeriod == null) return "";
        }
        return billingPeriod;
    }

    /**
     * Uses the micros of the phase getPricingPhase picks, falling back to the SkuDetails
     * price_amount_micros value, and then to 0 when there is no sku.
     */
    public final long getPriceMicros() {
        Long micros = null;
        ProductInfo.PricingPhase pricingPhase = getPricingPhase();
        if (pricingPhase != null) micros = pricingPhase.priceMicros;

        if (micros == null) {
            SkuDetails sku = this.sku;
            if (sku != null) {
                return sku.b.optLong("price_amount_micros");
            }
            return 0L;
        }
        return micros.longValue();
    }

    /**
     * Uses getFirstOffer, not the selected getOffer, and returns the final entry of that offer's
     * phase list. For phases [0, 1990000, 4990000] it returns the 4990000 phase.
     */
    public final ProductInfo.PricingPhase getPricingPhase() {
        ProductInfo.OfferDetails firstOffer = getFirstOffer();
        if (firstOffer != null) {
            ProductInfo.PricingPhases utcInstant = firstOffer.pricingPhases;
            if (utcInstant != null) {
                List<ProductInfo.PricingPhase> inputSegmentTree = utcInstant.phases;
                if (inputSegmentTree != null) {
                    return CollectionsExt.lastOrNull(inputSegmentTree);
                }
            }
            return null;
        }
        return null;
    }

    public final ProductInfo.OfferDetails getOffer() {
        return (ProductInfo.OfferDetails) this.offerLazy.getValue();
    }

    /**
     * Compares only product and sku. offerLazy is derived from product, so leaving it out keeps
     * equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof BillingPlan) {
            BillingPlan billingPlan = (BillingPlan) obj;
            if (!Intrinsics.areEqual(this.product, billingPlan.product)) return false;
            if (!Intrinsics.areEqual(this.sku, billingPlan.sku)) return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the formatted price of the last phase of the first offer, else the SkuDetails price
     * value, else "".
     */
    public final String getPrice() {
        String price = null;
        ProductInfo.PricingPhase pricingPhase = getPricingPhase();
        if (pricingPhase != null) price = pricingPhase.formattedPrice;

        if (price == null) {
            SkuDetails sku = this.sku;
            if (sku != null) price = sku.b.optString("price");
            if (price == null) return "";
        }
        return price;
    }

    /**
     * Reads the first paid phase of the selected offer (getIntroPhase), not the last phase that
     * getPrice uses. It shares getPrice's SkuDetails price fallback.
     */
    public final String getRecurringPrice() {
        String recurringPrice = null;
        ProductInfo.PricingPhase introPhase = getIntroPhase();
        if (introPhase != null) recurringPrice = introPhase.formattedPrice;
        if (recurringPrice == null) {
            SkuDetails sku = this.sku;
            if (sku != null) recurringPrice = sku.b.optString("price");
            if (recurringPrice == null) return "";
        }
        return recurringPrice;
    }

    /**
     * With a product, the answer comes from the selected offer; without one, it comes from the
     * SkuDetails freeTrialPeriod value. Both paths turn a period string into whole days through
     * TimeSpan and return the count as text.
     */
    public final String getFreeTrialDays() {
        String freeTrialDays;
        ProductInfo productInfo = this.product;
        if (productInfo != null) {
            try {
                TimeSpan.Companion companion = TimeSpan.Companion;
                ProductInfo.OfferDetails offer = getOffer();
                ProductInfo.PricingPhase freeTrialPhase = null;

                if (offer != null) {
                    ProductInfo.PricingPhases pricingPhases = offer.pricingPhases;

                    if (pricingPhases != null && pricingPhases.phases != null) {
                        // Takes the first phase priced exactly 0. If there is none, the period
                        // becomes "" before parsing.
                        for (ProductInfo.PricingPhase pricingPhase : pricingPhases.phases)
                            if (pricingPhase.priceMicros == 0) {
                                freeTrialPhase = pricingPhase;
                                break;
                            }
                    }
                }

                if (freeTrialPhase != null) {
                    freeTrialDays = freeTrialPhase.billingPeriod;
                } else freeTrialDays = null;

                if (freeTrialDays == null) freeTrialDays = "";

                freeTrialDays = String.valueOf(TimeSpan.toDays(companion.parse(freeTrialDays)));
            } catch (Exception e) {
                TimeSpan.Companion companion = TimeSpan.Companion;
                freeTrialDays = String.valueOf(TimeSpan.toDays(0L));
            }
        } else {
            // This path has no catch, so an exception from parse reaches the caller.
            TimeSpan.Companion companion = TimeSpan.Companion;
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) freeTrialDays = skuDetails.b.optString("freeTrialPeriod");
            else freeTrialDays = null;

            if (freeTrialDays == null) freeTrialDays = "";

            freeTrialDays = String.valueOf(TimeSpan.toDays(companion.parse(freeTrialDays)));
        }
        return freeTrialDays;
    }

    /**
     * Computes 31 * product hash + sku hash, with each part 0 when null, matching the two fields
     * equals compares.
     */
    @Override
    public int hashCode() {
        ProductInfo productInfo = this.product;
        int result = (productInfo == null ? 0 : productInfo.hashCode()) * 31;
        SkuDetails skuDetails = this.sku;
        return result + (skuDetails != null ? skuDetails.hashCode() : 0);
    }

    /**
     * Prefers product.name. Otherwise it parses skuDetails.a into a map via JsonConverter and
     * StringMapTypeToken and uses the "name" entry. It falls back to the SkuDetails title value
     * when that entry is missing or parsing throws.
     */
    public final String getName() {
        String title = null;
        ProductInfo productInfo = this.product;
        if (productInfo != null) title = productInfo.name;
        if (title == null) {
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) {
                try {
                    Object parsed = new JsonConverter().fromJson(skuDetails.a, new StringMapTypeToken().type);
                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026>() {}.type\n            )");
                    Object name = ((Map) parsed).get("name");
                    if (name != null) title = name.toString();
                    if (title == null) {
                        title = skuDetails.b.optString("title");
                        Intrinsics.checkNotNullExpressionValue(title, "title");
                    }
                } catch (Exception e) {
                    title = skuDetails.b.optString("title");
                    Intrinsics.checkNotNullExpressionValue(title, "{\n            title\n        }");
                }
            }
            if (title == null) return "";
        }
        return title;
    }

    /**
     * Returns the cycleCount of the first paid phase of the selected offer, else the SkuDetails
     * introductoryPriceCycles value, else 0.
     */
    public final int getIntroPriceCycles() {
        Integer cycles = null;
        ProductInfo.PricingPhase introPhase = getIntroPhase();
        if (introPhase != null) cycles = introPhase.cycleCount;
        if (cycles == null) {
            SkuDetails sku = this.sku;
            if (sku != null) {
                return sku.b.optInt("introductoryPriceCycles");
            }
            return 0;
        }
        return cycles.intValue();
    }

    /**
     * The primary value is the billing period of the first paid phase of the selected offer; only
     * the SkuDetails fallback matches getBillingPeriod.
     */
    public final String getSubscriptionPeriod() {
        String period = null;
        ProductInfo.PricingPhase introPhase = getIntroPhase();

        if (introPhase != null) period = introPhase.billingPeriod;

        if (period == null) {
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) period = skuDetails.b.optString("subscriptionPeriod");
            if (period == null) return "";
        }
        return period;
    }

    /**
     * Returns the micros of the first paid phase, with the same price_amount_micros fallback as
     * getPriceMicros. With no product, both therefore return the same sku value.
     */
    public final long getIntroPriceMicros() {
        Long aLong = null;
        ProductInfo.PricingPhase introPhase = getIntroPhase();
        if (introPhase != null) aLong = introPhase.priceMicros;

        if (aLong == null) {
            SkuDetails sku = this.sku;
            if (sku != null) return sku.b.optLong("price_amount_micros");
            return 0L;
        }
        return aLong.longValue();
    }

    /**
     * Scans the selected offer's phases for the first one with priceMicros above 0, skipping free
     * phases; for example, phases [0, 1990000, 4990000] give the 1990000 phase. Returns null when
     * the offer, its phase list or any paid phase is missing.
     */
    public final ProductInfo.PricingPhase getIntroPhase() {
        Object found = null;
        ProductInfo.OfferDetails offer = getOffer();
        if (offer != null) {
            ProductInfo.PricingPhases pricingPhases = offer.pricingPhases;
            if (pricingPhases != null) {
                Iterable phaseList = pricingPhases.phases;
                if (phaseList != null) {
                    for (Object phase : phaseList) {
                        if (((ProductInfo.PricingPhase) phase).priceMicros > 0) {
                            found = phase;
                            break;
                        }
                    }
                    return (ProductInfo.PricingPhase) found;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returns product.productId, else the value of skuDetails.a(), else "".
     */
    public final String getProductId() {
        String id = null;
        ProductInfo productInfo = this.product;
        if (productInfo != null) id = productInfo.productId;
        if (id == null) {
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) id = skuDetails.a();
            if (id == null) return "";
        }
        return id;
    }

    /**
     * Only plans with a product can be discounted. Example: a first paid phase of the selected
     * offer at 1990000 and a last phase of the first offer at 4990000 are unequal, so it returns
     * true.
     */
    public final boolean isDiscounted() {
        ProductInfo productInfo = this.product;
        if (productInfo != null) return getIntroPriceMicros() != getPriceMicros();
        return false;
    }

    /**
     * With a product whose selected offer has a phase list, the answer is whether any phase is
     * priced exactly 0. That result is final even when it is false.
     */
    public final boolean hasFreeTrial() {
        Boolean result = null;
        ProductInfo.OfferDetails offer = getOffer();
        boolean has = true;
        if (offer != null) {
            ProductInfo.PricingPhases pricingPhases = offer.pricingPhases;
            if (pricingPhases != null) {
                List<ProductInfo.PricingPhase> list = pricingPhases.phases;
                if (list != null) {
                    ProductInfo.PricingPhase freePhase = null;
                    if (!list.isEmpty()) {
                        for (ProductInfo.PricingPhase phase : list) {
                            if (phase.priceMicros == 0) {
                                freePhase = phase;
                                break;
                            }
                        }
                    }
                    if (freePhase == null) has = false;

                    result = Boolean.valueOf(has);
                }
            }
        }
        // Reached when there is no selected offer or phase list. A non-empty freeTrialPeriod on
        // the SkuDetails then means a trial, and a missing sku means none.
        if (result == null) {
            String freeTrialPeriod;
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) {
                freeTrialPeriod = skuDetails.b.optString("freeTrialPeriod");
            } else freeTrialPeriod = null;

            if (freeTrialPeriod != null && freeTrialPeriod.length() != 0) has = false;
            else has = true;

            // has was set to true for an empty or missing period, so negating it gives true only
            // for a non-empty period.
            has = !has;
            result = Boolean.valueOf(has);
        }
        return result.booleanValue();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BillingPlan(product=");
        sb.append(this.product);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(')');
        return sb.toString();
    }
}
