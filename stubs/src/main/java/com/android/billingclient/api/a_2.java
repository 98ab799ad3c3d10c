// Stand-in for Play Billing's AcknowledgePurchaseParams, under the name a_2 that the code uses: b is the purchase token.
package com.android.billingclient.api;

public final class a_2 {
    public String b;

    /** The caller passes 0; the int carries nothing for these params. */
    public a_2(int unused) {
    }
}
