// Stand-in for Play Billing's BillingClientStateListener: the connection's setup and loss.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(g billingResult);

    void onBillingServiceDisconnected();
}
