package com.library.ad.core;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The native ad view base under its other name.
 */
public abstract class AbstractAdView<T> extends BaseAdView<T> {
    public AbstractAdView(Context context, String source) {
        super(context, source);
    }

    public AbstractAdView(Context context, String source, AttributeSet attrs) {
        super(context, source, attrs);
    }
}
