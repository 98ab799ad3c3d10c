package com.ralretia.wifi.module.main;

import app.billing.MembershipStore;
import app.core.MultiTypeHandler;
import app.versioning.ObjectWrapper;

import com.ralretia.wifi.util.PrefsUtil;

import java.util.ArrayList;

/**
 * The subscription products that the main screen's billing helper queried (MultiTypeHandler kind
 * 14), on the UI thread: when Play Billing answers with them, in-app billing is supported here
 * (IS_SUPPORTED_IAB) and the title bar offers remove-ads to a non-member.
 */
public final class BillingResultRunnable implements Runnable {
    public final MultiTypeHandler handler;
    public final com.android.billingclient.api.g billingResult;
    public final ArrayList productDetails;

    public BillingResultRunnable(MultiTypeHandler handler, com.android.billingclient.api.g billingResult, ArrayList productDetails) {
        this.handler = handler;
        this.billingResult = billingResult;
        this.productDetails = productDetails;
    }

    @Override
    public void run() {
        if (billingResult == null || billingResult.a != 0 || productDetails == null || productDetails.isEmpty()) {
            return;
        }
        PrefsUtil.put("IS_SUPPORTED_IAB", true, MembershipStore.prefs);
        MainActivity activity = (MainActivity) ((ObjectWrapper) handler.payload).value;
        if (!activity.isFinishing()) {
            activity.mTitleBar.setRemoveItemVisible(!MembershipStore.isMember());
        }
    }
}
