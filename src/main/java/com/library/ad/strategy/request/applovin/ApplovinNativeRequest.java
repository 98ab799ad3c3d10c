/*
 * Loads an AppLovin MAX native ad rendered into one of two layouts held statically by
 * ActivityHolder. performLoad creates a MaxNativeAdLoader, attaches a revenue listener and a
 * NativeAdListener built with this request, then loads into a MaxNativeAdView made from the layout
 * that getType selects. This class declares no SDK callbacks of its own; the loader's native
 * listener is the object handed this request.
 */
package com.library.ad.strategy.request.applovin;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.measurement.internal.q_2;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;

import p6.ActivityHolder;
import listeners.NativeAdListener;

public class ApplovinNativeRequest extends BaseAdRequest {
    /**
     * Recreated on every performLoad that passes the first two guards.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public ApplovinNativeRequest(@NonNull String unitId) {
        super("ALV", unitId);
    }

    /**
     * Selects the layout: 1 uses nativeLayout1, 2 uses nativeLayout2, and any other value falls
     * back to nativeLayout1; it returns 1 here, and a subclass can override it to pick the second
     * layout.
     */
    public int getType() {
        return 1;
    }

    /**
     * <p>
     * 执行加载
     * <p>
     * placeId为"cancel"时标示无效缓存位置, 直接返回false, 取消加载
     *
     * @return 若发起加载则返回true, 否则返回false (原生布局未设置时也返回false)
     */
    @Override
    public final boolean performLoad(int limitCount){
        if(ActivityHolder.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        nativeAdLoader = new MaxNativeAdLoader(getUnitId(), ActivityHolder.getActivity());
        nativeAdLoader.setRevenueListener(new q_2(20));
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this));

        if(ActivityHolder.getActivity() == null) return false;
        // Both layouts must be set, even though only one is used. By this point the loader already
        // exists with listeners attached, so returning false destroys it first.
        if(ActivityHolder.nativeLayout1 == null || ActivityHolder.nativeLayout2 == null) {
            nativeAdLoader.destroy();
            return false;
        }
        // With getType() returning 1, this first branch is the one taken.
        if(1 == getType()){
            nativeAdLoader.loadAd(new MaxNativeAdView(ActivityHolder.nativeLayout1, ActivityHolder.getActivity()));
        }else if(2 == getType()){
            nativeAdLoader.loadAd(new MaxNativeAdView(ActivityHolder.nativeLayout2, ActivityHolder.getActivity()));
        }else{
            nativeAdLoader.loadAd(new MaxNativeAdView(ActivityHolder.nativeLayout1, ActivityHolder.getActivity()));
        }
        return true;

    }


}
