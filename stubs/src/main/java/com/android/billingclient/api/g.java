// Stand-in for Play Billing's BillingResult, under the name g that the code uses: a is the response code, b the debug message.
package com.android.billingclient.api;

public final class g {
    public final int a;
    public final String b;

    public g(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + a + ", debugMessage=" + b + "}";
    }
}
