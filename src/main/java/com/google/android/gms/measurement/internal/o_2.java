package com.google.android.gms.measurement.internal;

import app.billing.BillingListener;

import java.util.ArrayList;

/**
 * The app's small int-coded objects: kind 13 is the listener of the daily purchase check
 * (TaskRunnable 19). The billing manager itself stores membership and the check time, so nothing
 * is left to do here.
 */
public final class o_2 implements BillingListener {
    public final int a;

    public o_2(int kind) {
        this.a = kind;
    }

    @Override
    public void onBillingReady() {
    }

    @Override
    public void onPurchasesLoaded(ArrayList list) {
    }
}
