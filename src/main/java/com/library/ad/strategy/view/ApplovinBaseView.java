/*
 * Places a ready-made AppLovin MaxNativeAdView inside the subclass's inflated layout. It inflates
 * the layout, finds the container by the resource name "ad_container", detaches the ad view from
 * any earlier parent and adds it at full width.
 */
package com.library.ad.strategy.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.library.ad.core.BaseAdView;

public abstract class ApplovinBaseView extends BaseAdView<MaxNativeAdView> {

    public ApplovinBaseView(Context context){
        super(context, "ALV");
    }

    @Override
    public void onBindData(@NonNull MaxNativeAdView applovinNativeAd) {
        View.inflate(getContext(), getLayoutId(), this);

        LinearLayout parentLayout = (LinearLayout) getView(nativeAdLayout());
        // Without the container, the ad view is left wherever it already is.
        if (parentLayout == null) return;

        // A view can have only one parent, and addView would throw if the ad view were still
        // attached. Note that this clears every child of the old parent, not only the ad.
        ViewGroup adPlaceHolder = (ViewGroup) applovinNativeAd.getParent();
        if (adPlaceHolder != null) {
            adPlaceHolder.removeAllViews();
        }

        // Clearing the container first keeps a rebind from stacking ad views on top of each other.
        parentLayout.removeAllViews();
        parentLayout.addView(applovinNativeAd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Subclasses may override this to use a different container id.
     */
    public int nativeAdLayout() {
        return getIdByStr("ad_container");
    }
}
