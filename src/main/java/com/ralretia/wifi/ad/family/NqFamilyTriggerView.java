package com.ralretia.wifi.ad.family;

import android.content.Context;

import com.ralretia.wifi.R;

/**
 * The family ad card of the gift (trigger) screen.
 */
public class NqFamilyTriggerView extends BaseNqFamilyAdView {
    public NqFamilyTriggerView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.ad_native_view;
    }
}
