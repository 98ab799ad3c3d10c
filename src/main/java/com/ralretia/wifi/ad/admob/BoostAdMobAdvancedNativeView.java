package com.ralretia.wifi.ad.admob;

import android.content.Context;

/**
 * The AdMob native view of the boost result page.
 */
public class BoostAdMobAdvancedNativeView extends BaseAdMobAdvanceNativeView {
    public BoostAdMobAdvancedNativeView(Context context) {
        super(context);
    }
}
