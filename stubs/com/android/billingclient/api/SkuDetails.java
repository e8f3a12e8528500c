// Stand-in for Play Billing's SkuDetails as the code uses it: a the original JSON, b the parsed
// object, a() the SKU (product id).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.a = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
        if (b.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("SKU cannot be empty.");
        }
        if (b.optString("type").isEmpty()) {
            throw new IllegalArgumentException("SkuType cannot be empty.");
        }
    }

    /** getSku. */
    public String a() {
        return b.optString("productId");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkuDetails && a.equals(((SkuDetails) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
