package app.billing;

import app.core.MultiTypeHandler;

import com.android.billingclient.api.d;
import com.google.android.gms.internal.ads.bz;

/**
 * Run by the billing manager once it is connected: queries the held subscriptions and hands them
 * to MultiTypeHandler.acknowledgePurchases, which acknowledges the new ones.
 */
public final class BillingTask implements Runnable {
    public final bz connection;
    public final int type;

    public BillingTask(bz connection, int type) {
        this.connection = connection;
        this.type = type;
    }

    @Override
    public void run() {
        MultiTypeHandler handler = new MultiTypeHandler(this, type);
        ((d) connection.c).queryPurchasesAsync("subs", handler::acknowledgePurchases);
    }
}
