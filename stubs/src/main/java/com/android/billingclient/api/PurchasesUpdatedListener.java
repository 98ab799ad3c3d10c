// Stand-in for Play Billing's PurchasesUpdatedListener (the stand-in sells nothing, so it never calls it).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g billingResult, List<Purchase> purchases);
}
