package com.library.ad.core;

/**
 * The network requests' base under its older name.
 */
public abstract class BaseAdRequest<T> extends BaseAd {
    public BaseAdRequest(String source, String unitId) {
        super(source, unitId);
    }

    public BaseAdRequest(int priority, String source, String unitId) {
        super(priority, source, unitId);
    }
}
