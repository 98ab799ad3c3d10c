package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.d;
import com.android.billingclient.api.m_2;
import com.google.android.gms.internal.ads.bz;

import java.util.List;

/**
 * A product-details query that the billing manager runs once connected (type 24: the
 * subscriptions); the answer goes to the listener.
 */
public final class x_2 implements Runnable {
    public final bz billing;
    public final int type;
    public final m_2 listener;
    public final List<String> products;

    public x_2(bz billing, int type, m_2 listener, List<String> products) {
        this.billing = billing;
        this.type = type;
        this.listener = listener;
        this.products = products;
    }

    @Override
    public void run() {
        ((d) billing.c).queryProductDetailsAsync(products, listener);
    }
}
