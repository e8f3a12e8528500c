// Stand-in for Play Billing's BillingFlowParams (and ProductDetailsParams) under the names the code
// uses: the products, or the legacy SKUs, that a purchase flow is launched for.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlowParams {
    public final List<ProductParams> productParamsList;
    public final List<SkuDetails> skuDetailsList;

    FlowParams(Builder builder) {
        this.productParamsList = builder.productParamsList == null
                ? Collections.<ProductParams>emptyList() : new ArrayList<>(builder.productParamsList);
        this.skuDetailsList = builder.skuDetailsList == null
                ? Collections.<SkuDetails>emptyList() : new ArrayList<>(builder.skuDetailsList);
    }

    public static final class Builder {
        public ArrayList<ProductParams> productParamsList;
        public ArrayList<SkuDetails> skuDetailsList;

        public FlowParams build() {
            boolean hasProducts = productParamsList != null && !productParamsList.isEmpty();
            boolean hasSkus = skuDetailsList != null && !skuDetailsList.isEmpty();
            if (!hasProducts && !hasSkus) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (hasProducts && hasSkus) {
                throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
            }
            return new FlowParams(this);
        }
    }

    /** ProductDetailsParams: one product and the token of the offer to buy. */
    public static final class ProductParams {
        public final ProductInfo product;
        public final String offerToken;

        /**
         * The product and offer token are stored without checks, whereas Play Billing's
         * ProductDetailsParams builder refuses to build without a ProductDetails.
         */
        public ProductParams(Builder builder) {
            this.product = builder.product;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductInfo product;
            public String offerToken;
        }
    }
}
