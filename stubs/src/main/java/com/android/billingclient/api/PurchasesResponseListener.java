// Stand-in for Play Billing's PurchasesResponseListener: the answer to queryPurchasesAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(g billingResult, List<Purchase> purchases);
}
