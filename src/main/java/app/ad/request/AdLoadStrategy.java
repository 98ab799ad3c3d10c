/*
 * Turns a placement's request configs into configured ad request objects and hands them to a
 * subclass's loadAds. buildRequests sorts the configs and picks a request class for each one, from
 * the placement registry or from a built-in table keyed by source and ad type. It then copies
 * shared settings onto each request, attaches matching preloaded results and calls loadAds.
 * Subclasses drain requests in their own order and report through callback or adListener, often
 * through a StrategyCallbackAdapter or StrategyListenerWrapper that reads this object's fields.
 */
package app.ad.request;

import android.view.ViewGroup;

import app.adcallback.AdEventRouter;
import app.adcallback.AdLoadHandler;
import app.adconfig.PlaceConfigRegistry;

import com.ralretia.wifi.ad.family.NqFamilyRequest;
import com.library.ad.core.AdItem;
import com.library.ad.core.AdStateListener;
import com.library.ad.core.BaseAd;
import com.library.ad.data.bean.RequestConfig;
import com.library.ad.strategy.request.admob.AdMobBannerBaseRequest;
import com.library.ad.strategy.request.admob.AdMobInterstitialAdBaseRequest;
import com.library.ad.strategy.request.admob.AdMobOpenBaseRequest;
import com.library.ad.strategy.request.admob.AdMobUnifiedNativeBaseRequest;
import com.library.ad.strategy.request.admob.AdMobVideoBaseRequest;
import com.library.ad.strategy.request.admob.AdmobRewardInterstitalRequest;
import com.library.ad.strategy.request.applovin.ApplovinBannerRequest;
import com.library.ad.strategy.request.applovin.ApplovinInterstitialRequest;
import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;
import com.library.ad.strategy.request.applovin.ApplovinOpenRequest;
import com.library.ad.strategy.request.applovin.ApplovinvideoRequest;
import com.library.ad.strategy.request.batmobi.BatmobiBaseBannerRequest;
import com.library.ad.strategy.request.batmobi.BatmobiBaseInterstitialRequest;
import com.library.ad.strategy.request.batmobi.BatmobiBaseNativeRequest;
import com.library.ad.strategy.request.facebook.FacebookBannerBaseRequest;
import com.library.ad.strategy.request.facebook.FacebookInterstitialBaseRequest;
import com.library.ad.strategy.request.facebook.FacebookNativeAdBaseRequest;
import com.library.ad.strategy.request.ttad.TTAdBannerRequest;
import com.library.ad.strategy.request.ttad.TTAdInstersitialRequest;
import com.library.ad.strategy.request.ttad.TTAdNativeRequest;
import com.library.ad.strategy.request.ttad.TTAdPrimitiveRequest;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 广告加载策略基类：根据配置创建广告请求，由子类决定加载方式
 */
public abstract class AdLoadStrategy {
    /**
     * Registry key for request classes and the place id set on every built request.
     */
    public final String placeId;
    public ViewGroup container;
    /**
     * adSyId, testType and innerEventListener are copied onto each request inside buildRequests,
     * so they take effect only if they are set before it runs.
     */
    public String adSyId;
    public String testType;
    public NqFamilyRequest familyRequest;

    /**
     * The adapters notify this on start and success in most modes; it may stay null, since every
     * use checks for that.
     */
    public AdStateListener adListener;

    /**
     * Holds the caller's list itself, so buildRequests sorts that list in place; the elements must
     * be mutually comparable RequestConfig objects, or the sort or the cast throws.
     */
    public final List configs;
    /**
     * Requests built but not yet handed to a queue; subclasses and the adapter remove batches from
     * the front.
     */
    public ArrayList requests;
    /**
     * Optional preloaded results, matched to requests by unit id after each build.
     */
    public ArrayList adResults;
    /**
     * Receives start, success or failure in the modes that report to it rather than to adListener,
     * and onFail whenever nothing is left to load.
     */
    public final AdLoadHandler callback;

    public AdEventRouter innerEventListener;

    /**
     * requests starts as an empty list, not null, so loadAds still sees an empty list when configs
     * is null.
     */
    public AdLoadStrategy(String placeId, List configs) {
        this.requests = new ArrayList(0);
        this.callback = new AdLoadHandler(this, 2);
        this.placeId = placeId;
        this.configs = configs;
    }

    /**
     * With null configs the previous requests list is kept, results are still matched and loadAds
     * still runs; each call with configs replaces requests with a fresh list.
     */
    public final void buildRequests() {
        if (configs != null) {
            Collections.sort(configs);
            this.requests = new ArrayList<>(configs.size());
            for (Object config : configs) {
                RequestConfig requestConfig = (RequestConfig) config;
                // 先按 广告位 -> 来源 -> 类型 查找已注册的请求类
                Map sourceMap = (Map) PlaceConfigRegistry.instance().requestClasses.get(placeId);
                Map typeMap;
                Class requestClass;
                if (sourceMap != null && (typeMap = (Map) sourceMap.get(requestConfig.source)) != null) {
                    requestClass = (Class) typeMap.get(requestConfig.getAdType());
                } else {
                    requestClass = null;
                }
                BaseAd request;
                if (requestClass != null) {
                    try {
                        // The registered class needs a constructor that takes only the unit id,
                        // and setAccessible lets a non-public one be used. Any exception, such as
                        // no such constructor or a constructor that throws, leaves request null
                        // and falls back to the built-in table.
                        Constructor constructor = requestClass.getDeclaredConstructor(String.class);
                        if (!constructor.isAccessible()) {
                            constructor.setAccessible(true);
                        }
                        request = (BaseAd) constructor.newInstance(requestConfig.unitId);
                    } catch (Exception e) {
                        request = null;
                    }
                } else {
                    request = null;
                }
                if (request == null) {
                    // For AM any unlisted adType, for example 3, gives the interstitial request,
                    // and FB does the same for every type but 1 and 2, while unlisted types under
                    // ALV and CSJ leave request null. Only adType 6 under AM and ALV also passes
                    // the priority to the constructor. A null source throws NullPointerException
                    // at this switch.
                    switch (requestConfig.source) {
                        case "AM":
                            if (requestConfig.adType == 1)
                                request = new AdMobUnifiedNativeBaseRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 2)
                                request = new AdMobBannerBaseRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 4)
                                request = new AdMobVideoBaseRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 6)
                                request = new AdMobOpenBaseRequest(requestConfig.unitId, requestConfig.priority);
                            else if (requestConfig.adType == 7)
                                request = new AdmobRewardInterstitalRequest(requestConfig.unitId);
                            else
                                request = new AdMobInterstitialAdBaseRequest(requestConfig.unitId);
                            break;
                        case "FB":
                            if (requestConfig.adType == 1)
                                request = new FacebookNativeAdBaseRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 2)
                                request = new FacebookBannerBaseRequest(requestConfig.unitId);
                            else
                                request = new FacebookInterstitialBaseRequest(requestConfig.unitId);
                            break;
                        case "ALV":
                            if (requestConfig.adType == 2)
                                request = new ApplovinBannerRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 3)
                                request = new ApplovinInterstitialRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 4)
                                request = new ApplovinvideoRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 1)
                                request = new ApplovinNativeRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 6)
                                request = new ApplovinOpenRequest(requestConfig.unitId, requestConfig.priority);
                            break;
                        case "CSJ":
                            if (requestConfig.adType == 2)
                                request = new TTAdBannerRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 3)
                                request = new TTAdInstersitialRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 4)
                                request = new TTAdNativeRequest(requestConfig.unitId);
                            else if (requestConfig.adType == 1)
                                request = new TTAdPrimitiveRequest(requestConfig.unitId);
                            break;
                    }


                    // Only BM with adType 1, 2 or 3 is built by this second lookup.
                    if (request == null) {

                        switch (requestConfig.source) {
                            case "BM":
                                if (requestConfig.adType == 1)
                                    request = new BatmobiBaseNativeRequest(requestConfig.unitId);
                                else if (requestConfig.adType == 3)
                                    request = new BatmobiBaseInterstitialRequest(requestConfig.unitId);
                                else if (requestConfig.adType == 2)
                                    request = new BatmobiBaseBannerRequest(requestConfig.unitId);
                                break;
                        }
                        if (request == null) {
                            "adType:".concat(com.google.firebase.AppHelper.adTypeName(requestConfig.adType));
                        }
                    }

                }
                // Configs that match nothing are dropped, so requests may be shorter than configs
                // or even empty. cacheMaxShowTimes takes the config's cacheShowTime.
                if (request != null) {
                    request.priority(requestConfig.priority)
                            .setPlaceId(placeId)
                            .setAdSyId(adSyId)
                            .setTestType(testType)
                            .setAdType(requestConfig.adType)
                            .setInnerAdEventListener(innerEventListener)
                            .timeout(requestConfig.timeout)
                            .cacheTime(requestConfig.cacheTime)
                            .cacheMaxShowTimes(requestConfig.cacheShowTime);
                    requests.add(request);
                }
            }
        }

        // For each request every result with the same unit id is set in turn, so with duplicate
        // ids the last match wins; a request whose getUnitId returns null throws
        // NullPointerException.
        if (adResults != null) {
            for (BaseAd request : (ArrayList<BaseAd>) requests) {
                for (AdItem item : (ArrayList<AdItem>) adResults) {
                    if (request.getUnitId().equals(item.getUnitId())) {
                        request.setAdResult(item);
                    }
                }
            }
        }

        loadAds();
    }

    /*
     * 加载广告（实际执行器）
     */
    public abstract void loadAds();

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }

}
