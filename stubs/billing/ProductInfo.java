// Stand-in for Play Billing's ProductDetails (billing 5) under the name the code uses: read from the
// product's JSON as Play sends it; offers = subscriptionOfferDetails, phases = pricingPhaseList.
package billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductInfo {
    public final String json;
    public final String productId;
    public final String productType;
    public final String title;
    public final String name;
    public final String description;
    /** The subscription offers; null for a one-time product. */
    public final List<OfferDetails> offers;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(String json) throws JSONException {
        this.json = json;
        JSONObject parsed = new JSONObject(json);
        this.productId = parsed.optString("productId");
        this.productType = parsed.optString("type");
        if (productId.isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
        if (productType.isEmpty()) {
            throw new IllegalArgumentException("Product type cannot be empty.");
        }
        this.title = parsed.optString("title");
        this.name = parsed.optString("name");
        this.description = parsed.optString("description");
        JSONObject oneTime = parsed.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime == null ? null : new OneTimeOffer(oneTime);
        JSONArray offerArray = parsed.optJSONArray("subscriptionOfferDetails");
        if (offerArray == null) {
            this.offers = null;
        } else {
            List<OfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offerArray.length(); i++) {
                list.add(new OfferDetails(offerArray.getJSONObject(i)));
            }
            this.offers = Collections.unmodifiableList(list);
        }
    }

    /** getOneTimePurchaseOfferDetails: the price of a one-time product, else null. */
    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProductInfo && json.equals(((ProductInfo) other).json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        // This is shorter than Play Billing's ProductDetails.toString, which also prints the
        // parsed JSON and the product details token between the type, title and offer fields.
        return "ProductDetails{jsonString='" + json + "', productId='" + productId + "', productType='"
                + productType + "', title='" + title + "', subscriptionOfferDetails=" + offers + "}";
    }

    /** SubscriptionOfferDetails. */
    public static final class OfferDetails {
        public final String basePlanId;
        public final String offerId;
        public final String offerToken;
        public final List<String> offerTags;
        public final PricingPhases pricingPhases;

        OfferDetails(JSONObject offer) throws JSONException {
            this.basePlanId = offer.optString("basePlanId");
            String id = offer.optString("offerId");
            this.offerId = id.isEmpty() ? null : id;
            this.offerToken = offer.getString("offerIdToken");
            this.pricingPhases = new PricingPhases(offer.getJSONArray("pricingPhases"));
            List<String> tags = new ArrayList<>();
            JSONArray tagArray = offer.optJSONArray("offerTags");
            if (tagArray != null) {
                for (int i = 0; i < tagArray.length(); i++) {
                    tags.add(tagArray.getString(i));
                }
            }
            this.offerTags = Collections.unmodifiableList(tags);
        }

        @Override
        public String toString() {
            return "SubscriptionOfferDetails{offerToken='" + offerToken + "', offerTags=" + offerTags
                    + ", pricingPhases=" + pricingPhases.phases + "}";
        }
    }

    /** PricingPhases: the phases of an offer in the order they are billed. */
    public static final class PricingPhases {
        public final List<PricingPhase> phases;

        PricingPhases(JSONArray array) throws JSONException {
            List<PricingPhase> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject phase = array.optJSONObject(i);
                if (phase != null) {
                    list.add(new PricingPhase(phase));
                }
            }
            this.phases = Collections.unmodifiableList(list);
        }
    }

    /** PricingPhase: price, ISO 8601 billing period and the number of cycles it lasts. */
    public static final class PricingPhase {
        public final String formattedPrice;
        public final long priceMicros;
        public final String priceCurrencyCode;
        public final String billingPeriod;
        public final int cycleCount;
        public final int recurrenceMode;

        PricingPhase(JSONObject phase) {
            this.billingPeriod = phase.optString("billingPeriod");
            this.priceCurrencyCode = phase.optString("priceCurrencyCode");
            this.formattedPrice = phase.optString("formattedPrice");
            this.priceMicros = phase.optLong("priceAmountMicros");
            this.recurrenceMode = phase.optInt("recurrenceMode");
            this.cycleCount = phase.optInt("billingCycleCount");
        }

        @Override
        public String toString() {
            return "PricingPhase{" + formattedPrice + " per " + billingPeriod + " x" + cycleCount + "}";
        }
    }

    /** OneTimePurchaseOfferDetails. */
    public static final class OneTimeOffer {
        public final String formattedPrice;
        public final long priceMicros;
        public final String priceCurrencyCode;
        public final String offerToken;

        OneTimeOffer(JSONObject offer) {
            this.formattedPrice = offer.optString("formattedPrice");
            this.priceMicros = offer.optLong("priceAmountMicros");
            this.priceCurrencyCode = offer.optString("priceCurrencyCode");
            this.offerToken = offer.optString("offerIdToken");
        }
    }
}
