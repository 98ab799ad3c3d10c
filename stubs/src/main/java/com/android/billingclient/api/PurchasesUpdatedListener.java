// Stand-in for Play Billing's PurchasesUpdatedListener (the stand-in sells nothing: it hears only a purchase flow that ended without a purchase).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g billingResult, List<Purchase> purchases);
}
