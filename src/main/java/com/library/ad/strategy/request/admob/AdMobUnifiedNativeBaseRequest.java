/*
 * Delegates the native load to AdLoaderRunnable, which gets this request so it can answer.
 */
package com.library.ad.strategy.request.admob;

import com.library.ad.core.BaseAdRequest;

import app.ad.loader.AdLoaderRunnable;

/**
 * Loads an AdMob native ad through AdLoaderRunnable.
 */
public class AdMobUnifiedNativeBaseRequest extends BaseAdRequest {
    public AdMobUnifiedNativeBaseRequest(String unitId) {
        super("AM", unitId);
    }

    @Override
    public boolean performLoad(int loadType) {
        // run() is called directly, so the loader starts on the caller's thread.
        new AdLoaderRunnable(this).run();
        return true;
    }
}
