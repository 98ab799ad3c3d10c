// Stand-in for Play Billing's Purchase: its original JSON (c, parsed) and signature; a() is the purchase state, b() the product ids.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    public final JSONObject c;
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.c = new JSONObject(originalJson);
    }

    /** PENDING when the JSON's purchaseState is 4, else PURCHASED. */
    public int a() {
        return c.optInt("purchaseState", 1) == 4 ? PENDING : PURCHASED;
    }

    /** The product ids: the JSON's productIds array, or its single productId. */
    public ArrayList<String> b() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
