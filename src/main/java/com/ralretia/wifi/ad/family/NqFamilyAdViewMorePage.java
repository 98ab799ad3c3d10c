package com.ralretia.wifi.ad.family;

import android.content.Context;

import com.ralretia.wifi.R;

/**
 * The family ad card of the More page.
 */
public class NqFamilyAdViewMorePage extends BaseNqFamilyAdView {
    public NqFamilyAdViewMorePage(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.ad_native_view;
    }
}
