// Stand-in for Play Billing's BillingClient, under the name d that the code uses: connects at once, knows the three subscriptions with plain prices, holds no purchases (unpaid) unless a test adds one, and takes no payment: its purchase flow makes no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIn;

public class d {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    /** The subscriptions on sale: product id, price, billing period. */
    private static final List<ProductDetails> CATALOGUE = Arrays.asList(
            ProductDetails.subscription("subs_wifi_one_month", "$2.99", "P1M"),
            ProductDetails.subscription("subs_wifi_three_months", "$6.99", "P3M"),
            ProductDetails.subscription("subs_wifi_one_yearly", "$19.99", "P1Y"));

    private static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    public d(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the purchases the store holds from now on (none clears them). */
    public static synchronized void setTestPurchases(Purchase... held) {
        purchases.clear();
        purchases.addAll(Arrays.asList(held));
    }

    public void startConnection(BillingClientStateListener listener) {
        StandIn.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new g(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        StandIn.post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(new g(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"),
                        new ArrayList<>());
                return;
            }
            List<Purchase> held;
            synchronized (d.class) {
                held = ProductType.SUBS.equals(productType) ? new ArrayList<>(purchases) : new ArrayList<>();
            }
            Log.i("BillingStandIn", "purchases (" + productType + "): " + held.size());
            listener.onQueryPurchasesResponse(new g(BillingResponseCode.OK, ""), held);
        });
    }

    /** Answers the catalogue's details for the asked product ids, in the order asked. */
    public void queryProductDetailsAsync(List<String> productIds, m_2 listener) {
        StandIn.post(() -> {
            ArrayList<ProductDetails> found = new ArrayList<>();
            for (String id : productIds) {
                for (ProductDetails details : CATALOGUE) {
                    if (details.getProductId().equals(id)) found.add(details);
                }
            }
            listener.h(new g(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""),
                    ready ? found : new ArrayList<>());
        });
    }

    /** acknowledgePurchase: marks the held purchase with the params' token acknowledged; an unknown token is not owned. */
    public void a(a_2 params, AcknowledgePurchaseResponseListener listener) {
        StandIn.post(() -> {
            int code = BillingResponseCode.ITEM_NOT_OWNED;
            synchronized (d.class) {
                for (Purchase p : purchases) {
                    if (params.b != null && params.b.equals(p.c.optString("purchaseToken", p.c.optString("token")))) {
                        try {
                            p.c.put("acknowledged", true);
                        } catch (JSONException ignored) {
                            // put with a non-null key and a boolean does not throw.
                        }
                        code = BillingResponseCode.OK;
                    }
                }
            }
            if (listener != null) listener.onAcknowledgePurchaseResponse(new g(code, ""));
        });
    }

    /**
     * launchBillingFlow for the product: the stand-in store takes no payment, so no purchase is made
     * and the purchases listener hears that the flow ended without one (USER_CANCELED, no purchases).
     */
    public g launchBillingFlow(Activity activity, ProductDetails productDetails) {
        Log.i("BillingStandIn", "purchase flow: " + productDetails.getProductId() + ", unpaid");
        StandIn.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new g(BillingResponseCode.USER_CANCELED, "The stand-in store takes no payment"), null));
        return new g(BillingResponseCode.OK, "");
    }

    /** showInAppMessages: the stand-in store has no messages to show. */
    public g f(Activity activity, Object inAppMessageParams, Object listener) {
        return new g(BillingResponseCode.OK, "");
    }
}
