/*
 * Gives ApplovinBaseView a plain frame layout as its only layout id. Everything else about holding
 * the MAX view is left to the base class.
 */
package com.ralretia.wifi.ad.applovin;

import android.content.Context;

import com.library.ad.strategy.view.ApplovinBaseView;
import com.ralretia.wifi.R;

/**
 * Holds a loaded MAX native ad view.
 */
public class ApplovinNativeView extends ApplovinBaseView {
    public ApplovinNativeView(Context context) {
        super(context);
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R.layout.ad_framelayout};
    }
}
