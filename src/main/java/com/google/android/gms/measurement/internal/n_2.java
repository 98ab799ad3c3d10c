package com.google.android.gms.measurement.internal;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.g;

/**
 * The app's small int-coded objects: kind 12 is an entry of UsageStatsPermissionHelper's hint
 * list, kind 13 the listener of a purchase acknowledgement (MultiTypeHandler).
 */
public final class n_2 implements AcknowledgePurchaseResponseListener {
    public final int a;

    public n_2(int kind) {
        this.a = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(g billingResult) {
        Log.i("Billing", "acknowledge purchase: " + billingResult);
    }
}
