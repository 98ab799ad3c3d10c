package com.ralretia.wifi.ad.family;

import android.content.Context;

import com.ralretia.wifi.R;

/**
 * The family ad card of the boost result page.
 */
public class NqFamilyAdViewBoostResultPage extends BaseNqFamilyAdView {
    public NqFamilyAdViewBoostResultPage(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.ad_native_view;
    }
}
