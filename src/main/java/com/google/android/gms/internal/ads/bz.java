package com.google.android.gms.internal.ads;

import android.content.Context;

import app.billing.BillingListener;
import app.billing.MembershipStore;
import billing.util.Security;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.d;
import com.android.billingclient.api.g;
import com.ralretia.wifi.util.PrefsUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's billing manager (not an ad class): connects the BillingClient (c), tells the listener
 * when it is ready, then looks up the held subscriptions. Those found in the purchased state make
 * the user a member, none make the user not one; the time of that check goes to
 * CHECK_PURCHASE_TIME. Requests given to n(Runnable) run once the client is connected.
 */
public final class bz implements PurchasesUpdatedListener {
    public final Object c;
    public final BillingListener a;
    public boolean b;

    public bz(Context context, BillingListener listener) {
        this.a = listener;
        this.c = new d(context, this);
        n(() -> {
            a.onBillingReady();
            ((d) c).queryPurchasesAsync("subs", this::onPurchasesUpdated);
        });
    }

    /** Runs the request now when connected, else once the connection is set up. */
    public void n(Runnable request) {
        if (b) {
            request.run();
            return;
        }
        ((d) c).startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(g billingResult) {
                if (billingResult.a == 0) {
                    b = true;
                    request.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                b = false;
            }
        });
    }

    /** The answer of the purchase query, and of any purchase update the client reports. */
    @Override
    public void onPurchasesUpdated(g billingResult, List<Purchase> purchases) {
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        ArrayList<Purchase> purchased = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.a() == Purchase.PURCHASED && verified(purchase)) {
                purchased.add(purchase);
            }
        }
        MembershipStore.setMember(!purchased.isEmpty());
        PrefsUtil.put("CHECK_PURCHASE_TIME", System.currentTimeMillis(), MembershipStore.prefs);
        if (!purchased.isEmpty()) {
            a.onPurchasesLoaded(purchased);
        }
    }

    /** A purchase's original JSON and signature pass the app's purchase check; a bad key fails it. */
    private static boolean verified(Purchase purchase) {
        try {
            return Security.INSTANCE.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature());
        } catch (IOException e) {
            return false;
        }
    }
}
