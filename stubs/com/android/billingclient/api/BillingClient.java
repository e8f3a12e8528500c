// Stand-in for Play Billing's BillingClient: connects at once, knows the plans the app lists (remote config
// premium_plans, with new users' offers), owns no purchase unless a test's own recordPurchase gives one; every purchase flow ends cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.FlowParams;
import billing.ProductInfo;
import billing.PurchaseResult;
import config.AppConfigManager;
import ixvelio.app.remove.data.PremiumPlan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(PurchaseResult result, List<Purchase> purchases);
    }

    public interface BillingClientStateListener {
        void onBillingSetupFinished(PurchaseResult result);

        void onBillingServiceDisconnected();
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(PurchaseResult result, List<ProductInfo> details);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(PurchaseResult result, List<Purchase> purchases);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(PurchaseResult result);
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Map<String, Map<String, Purchase>> owned = new LinkedHashMap<>();
    private volatile boolean ready;

    /** As BillingClient.newBuilder(context).setListener(listener).build(). */
    public BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        // The context goes unused. Nothing here asks for pending purchases to be enabled, which
        // Play Billing's builder requires before it builds a client.
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // The client is ready at once, and setup answers OK on the calling thread before
        // returning. Play Billing binds to the Play Store service and reports setup later, and
        // that report can be an error.
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    /** The details of those of the asked products that Play knows, in the order asked. */
    public void queryProductDetailsAsync(String productType, List<String> productIds,
            ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), Collections.<ProductInfo>emptyList());
            return;
        }
        List<ProductInfo> details = new ArrayList<>();
        for (String productId : productIds) {
            // Only subscriptions listed in remote config are known, rebuilt on every query. An
            // INAPP query therefore always comes back empty, and the answer arrives on the calling
            // thread rather than being posted to the main thread as in Play Billing.
            ProductInfo product = catalogue(productType).get(productId);
            if (product != null) {
                details.add(product);
            }
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    /** The purchases of that type that this client owns. */
    public synchronized void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), Collections.<Purchase>emptyList());
            return;
        }
        // Only purchases recorded through recordPurchase are returned. Play Billing asks the Play
        // Store for the user's purchases instead.
        Map<String, Purchase> purchases = owned.get(productType);
        List<Purchase> list = purchases == null
                ? Collections.<Purchase>emptyList() : new ArrayList<>(purchases.values());
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list);
    }

    public synchronized void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token."));
            return;
        }
        for (Map<String, Purchase> purchases : owned.values()) {
            Purchase purchase = purchases.get(purchaseToken);
            if (purchase != null) {
                try {
                    // Acknowledging only sets the stored purchase's own JSON flag, keyed by a bare
                    // token. Play Billing takes AcknowledgePurchaseParams and reports the
                    // acknowledgement to Play.
                    JSONObject json = new JSONObject(purchase.a);
                    json.put("acknowledged", true);
                    purchases.put(purchaseToken, new Purchase(json.toString(), purchase.b));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user."));
    }

    /**
     * Checks the parameters as Play does, then answers that the flow was launched; the flow then
     * ends cancelled: the listener gets USER_CANCELED and no purchase, on the main thread.
     */
    public PurchaseResult launchBillingFlow(Activity activity, FlowParams params) {
        if (!ready) {
            return disconnected();
        }
        for (FlowParams.ProductParams productParams : params.productParamsList) {
            ProductInfo product = productParams.product;
            if (product == null || !product.equals(catalogue(product.productType).get(product.productId))) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase.");
            }
            if (!hasOffer(product, productParams.offerToken)) {
                return result(BillingResponseCode.DEVELOPER_ERROR, "Invalid offer token.");
            }
        }
        for (SkuDetails sku : params.skuDetailsList) {
            if (catalogue(sku.b.optString("type")).get(sku.a()) == null) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase.");
            }
        }
        // No purchase screen is shown and the activity is ignored. Play Billing opens its own
        // purchase activity from it and reports what the user did, which can be a completed
        // purchase.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    /** The stand-in's only way to own a purchase: a test's own call. */
    public synchronized void recordPurchase(String productType, Purchase purchase) {
        Map<String, Purchase> purchases = owned.get(productType);
        if (purchases == null) {
            purchases = new LinkedHashMap<>();
            owned.put(productType, purchases);
        }
        purchases.put(purchase.b(), purchase);
    }

    private static boolean hasOffer(ProductInfo product, String offerToken) {
        if (product.offers == null) {
            ProductInfo.OneTimeOffer oneTime = product.getOneTimeOffer();
            return oneTime != null && oneTime.offerToken.equals(offerToken);
        }
        for (ProductInfo.OfferDetails offer : product.offers) {
            if (offer.offerToken.equals(offerToken)) {
                return true;
            }
        }
        return false;
    }

    /** The subscription plans that the app lists, each a base plan renewing at a fixed price. */
    private static Map<String, ProductInfo> catalogue(String productType) {
        Map<String, ProductInfo> products = new LinkedHashMap<>();
        List<PremiumPlan> plans = AppConfigManager.INSTANCE.premiumPlans();
        if (!ProductType.SUBS.equals(productType) || plans == null) {
            return products;
        }
        for (PremiumPlan plan : plans) {
            String productId = plan.getProductId();
            if (productId != null && !productId.isEmpty()) {
                products.put(productId, subscription(productId));
            }
        }
        return products;
    }

    private static ProductInfo subscription(String productId) {
        String id = productId.toLowerCase(Locale.ROOT);
        String period;
        String name;
        long priceMicros;
        // Period, name and USD price are picked from keywords in the product id rather than read
        // from Play. For example, "premium_annual" becomes a yearly plan at $39.99 with a free
        // 3-day trial offer.
        if (id.contains("week")) {
            period = "P1W";
            name = "Weekly";
            priceMicros = 2_990_000L;
        } else if (id.contains("year") || id.contains("annual")) {
            period = "P1Y";
            name = "Yearly";
            priceMicros = 39_990_000L;
        } else {
            period = "P1M";
            name = "Monthly";
            priceMicros = 7_990_000L;
        }
        try {
            JSONObject phase = phase(priceMicros, period, 0, 1);
            JSONArray offers = new JSONArray().put(offer(productId + ":base", null, phase));
            // New users' offers: a 3-day free trial of the yearly plan, the weekly plan's first 3 weeks at $0.99.
            if (period.equals("P1Y")) {
                offers.put(offer(productId + ":trial", "newuser", phase(0L, "P3D", 1, 2), phase));
            } else if (period.equals("P1W")) {
                offers.put(offer(productId + ":intro", "newuser", phase(990_000L, "P1W", 3, 2), phase));
            }
            JSONObject product = new JSONObject()
                    .put("productId", productId)
                    .put("type", ProductType.SUBS)
                    .put("title", name + " (IxveLio)")
                    .put("name", name)
                    .put("description", "")
                    .put("subscriptionOfferDetails", offers);
            return new ProductInfo(product.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject offer(String token, String tag, JSONObject... phases) throws JSONException {
        JSONArray tags = new JSONArray();
        if (tag != null) {
            tags.put(tag);
        }
        return new JSONObject().put("basePlanId", "base").put("offerIdToken", token).put("offerTags", tags)
                .put("pricingPhases", new JSONArray(java.util.Arrays.asList(phases)));
    }

    private static JSONObject phase(long priceMicros, String period, int cycles, int recurrenceMode) throws JSONException {
        return new JSONObject()
                .put("priceAmountMicros", priceMicros)
                .put("priceCurrencyCode", "USD")
                .put("formattedPrice", priceMicros == 0 ? "Free" : String.format(Locale.US, "$%.2f", priceMicros / 1_000_000.0))
                .put("billingPeriod", period)
                .put("billingCycleCount", cycles)
                .put("recurrenceMode", recurrenceMode);
    }

    private static PurchaseResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    }

    private static PurchaseResult result(int code, String message) {
        return new PurchaseResult(code, message);
    }
}
