/*
 * Base of a native ad view. A subclass supplies its layout ids and fills the view in onBindData.
 * bindAd resets the view, then stores the ad's AdInfo and listener before binding, so a click from
 * views set up during binding reports the new ad. Child views are found by resource name through
 * getIdByStr and getView, and images load through Glide.
 */
package com.library.ad.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A native ad's view: the subclass inflates one of its layouts and binds the loaded ad into it.
 * NativeAdHolder creates it from its class and calls bindAd; a click is reported to the holder's
 * listener through onAdClick.
 */
public abstract class BaseAdView<T> extends FrameLayout {
    public final Context mContext;
    public final String adSource;
    public AdInfo adInfo;
    public AdEventListener2 eventListener;
    public int layoutIndex;

    public BaseAdView(Context context, String source) {
        this(context, source, null);
    }

    public BaseAdView(Context context, String source, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.adSource = source;
    }

    public abstract int[] layoutIds();

    public abstract void onBindData(T data);

    public int getLayoutId() {
        int[] ids = layoutIds();
        // layoutIndex is capped at the last id. For example, with three ids and layoutIndex 5 this
        // returns ids[2].
        return ids[Math.min(layoutIndex, ids.length - 1)];
    }

    /** Replaces any earlier ad with data. */
    public void bindAd(T data, AdInfo info, AdEventListener2 listener) {
        // clearAdData runs first, while the old child views are still attached, so an override can
        // release the previous ad before removeAllViews drops its views.
        clearAdData();
        removeAllViews();
        this.adInfo = info;
        this.eventListener = listener;
        // adInfo and eventListener are already set here, so onAdClick called from views wired up
        // in onBindData reports this ad to this listener.
        onBindData(data);
    }

    public void clearAdData() {
    }

    public int getIdByStr(String name) {
        // getIdentifier gives 0 when the app package has no id resource of that name.
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public View getView(int id) {
        // An id of 0 (a name that getIdByStr could not resolve) gives null without searching the
        // view tree.
        return id == 0 ? null : findViewById(id);
    }

    public void onAdClick() {
        // A click is reported at position 0, and only when a listener was bound.
        if (eventListener != null) eventListener.onClick(adInfo, 0);
    }

    public boolean checkIsShow() {
        return isShown();
    }

    public void onRegisterViewForInteraction() {
    }

    public void loadBigImage(ImageView view, String url) {
        // A null view or url skips the load.
        if (view != null && url != null) Glide.with(mContext).load(url).into(view);
    }

    public void loadIconImage(ImageView view, String url) {
        if (view != null && url != null) Glide.with(mContext).load(url).into(view);
    }

    /**
     * These ids resolve by resource name. A layout without one of them gets 0, and getView then
     * returns null for it.
     */
    public int imageId() { return getIdByStr("ad_image"); }
    public int imageContainerId() { return getIdByStr("ad_cover_image_container"); }
    public int iconId() { return getIdByStr("ad_logo"); }
    public int titleId() { return getIdByStr("ad_headline"); }
    public int bodyId() { return getIdByStr("ad_body"); }
    public int buttonId() { return getIdByStr("ad_call_to_action"); }
}
