/*
 * Renders a self-promotion banner for one of several apps, from a pair holding a referrer string
 * and a package name. onBindData inflates the subclass layout. It then uses the package name to
 * pick the cover image, logo, title and subtitle resources, and uses the referrer to choose the
 * analytics labels. One listener, built from the same pair, is stored in a field and attached to
 * every descendant view, after which an impression is logged. Subclasses supply only the layout,
 * through getViewId, and every lookup falls back to a fixed default for a value it does not list.
 */
package com.ralretia.wifi.ad.family;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import analytics.AnalyticsLogger;
import handler.RetryRunnable;

import com.ralretia.wifi.R;
import com.ralretia.wifi.widget.FitWidthImageView;
import com.library.ad.core.BaseAdView;

/**
 * The bound Pair carries the referrer as first and the package name as second, and both
 * constructors hand the tag "FM" to the base class.
 */
public abstract class BaseNqFamilyAdView extends BaseAdView<Pair<String, String>> {

    /**
     * Listener shared by every descendant view; it is assigned in onBindData just before
     * setClickListener reads it, so it stays null until the first bind.
     */
    private View.OnClickListener mClickListener;

    public BaseNqFamilyAdView(Context context) {
        super(context, "FM", null);
    }

    public BaseNqFamilyAdView(Context context, AttributeSet attrs) {
        super(context, "FM", attrs);
    }

    /**
     * Layout resource of the concrete banner; layoutIds wraps it as the single entry offered to
     * the base class.
     */
    @LayoutRes
    public abstract int getViewId();

    /**
     * Static entry points that expose the private label lookups to code holding a view instance;
     * for example, resolveGaEvent(view, "com.lxyd.stk") yields "STK_NQself_Banner".
     */
    public static String resolveClickEvent(BaseNqFamilyAdView adView, String referrer) {
        return adView.getClickEvent(referrer);
    }

    public static String resolveGaEvent(BaseNqFamilyAdView adView, String pkgName) {
        return adView.getGaEvent(pkgName);
    }

    /**
     * Maps the exact referrer string to a click label using equals, so only four known referrers
     * get page-specific labels. Anything else, even a string differing by one character, falls
     * through to the detect-result label, and a null referrer throws NullPointerException.
     */
    private String getClickEvent(String referrer) {
        if (referrer.equals("&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DMore%26utm_content%3DBanner%26utm_campaign%3DCXZHself")) {
            return "More Page NQself Click";
        } else if (referrer.equals("&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DBoost%26utm_content%3DBanner%26utm_campaign%3DCXZHself")) {
            return "Boost Result Page NQself Click";
        } else if (referrer.equals("&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DBaike%26utm_content%3DBanner%26utm_campaign%3DCXZHself")) {
            return "Real-time Details Page NQself Click";
        } else if (referrer.equals("&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DTriggeredAds%26utm_content%3DBanner%26utm_campaign%3DCXZHself")) {
            return "Triggered Ads NQSelf Click";
        }
        return "Detect Result Page NQself Click";
    }

    /**
     * Switches on the package name to pick the analytics label, but only four packages are listed,
     * so "com.netqin.ps", for example, ends in the "Cooler_NQself_Banner" default. A switch on a
     * null String throws NullPointerException.
     */
    private String getGaEvent(String pkgName) {
        switch (pkgName) {
            case "com.lxyd.stk":
                return "STK_NQself_Banner";
            case "com.ralretia.antivirus":
                return "ATF_NQself_Banner";
            case "com.lxyd.optimization":
                return "Booster_NQself_Banner";
            case "com.nqmobile.antivirus20":
                return "NQMS_NQself_Banner";
        }
        return "Cooler_NQself_Banner";
    }

    /**
     * Uses the same referrer matching as getClickEvent but ends each label in Show instead of
     * Click, so the impression and click labels for one placement pair up.
     */
    private String getShowEvent(String referrer) {
        if (referrer.equals("&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DMore%26utm_content%3DBanner%26utm_campaign%3DCXZHself")) {
            return "More Page NQself Show";
        } else if (referrer.equals("&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DBoost%26utm_content%3DBanner%26utm_campaign%3DCXZHself")) {
            return "Boost Result Page NQself Show";
        } else if (referrer.equals("&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DBaike%26utm_content%3DBanner%26utm_campaign%3DCXZHself")) {
            return "Real-time Details Page NQself Show";
        } else if (referrer.equals("&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DTriggeredAds%26utm_content%3DBanner%26utm_campaign%3DCXZHself")) {
            return "Triggered Ads NQSelf Show";
        }
        return "Detect Result Page NQself Show";
    }

    @Override
    public int[] layoutIds() {
        return new int[]{getViewId()};
    }

    @Override
    public void onBindData(@NonNull Pair<String, String> data) {
        // Attaches the inflated layout directly under this view, so the findViewById calls below
        // search inside it.
        inflate(getContext(), getLayoutId(), this);

        final String referrer = data.first;
        final String pkgName = data.second;

        // The cover image view is created in code and added to the container rather than found in
        // the layout.
        final AppCompatImageView adCover = new FitWidthImageView(getContext());
        FrameLayout layoutCover = findViewById(R.id.ad_cover_image_container);
        layoutCover.addView(adCover);
        adCover.setImageResource(getCoverImage(pkgName));

        final ImageView adIcon = findViewById(R.id.ad_logo);
        adIcon.setImageResource(getLogo(pkgName));

        final TextView adHeadline = findViewById(R.id.ad_headline);
        adHeadline.setText(getTitle(pkgName));

        final TextView adBody = findViewById(R.id.ad_body);
        adBody.setText(getSubtitle(pkgName));

        final Button adBtn = findViewById(R.id.ad_call_to_action);
        adBtn.setText(getContext().getResources().getString(R.string.install_btn));

        // Must be created before setClickListener runs, since that method copies whatever
        // mClickListener holds onto each child.
        mClickListener = new RetryRunnable(this, referrer, pkgName, 0);
        setClickListener(this);
        // Logged once per bind, with the placement label taken from the referrer and the app label
        // from the package name.
        AnalyticsLogger.logEvent("Ad Impressions", getShowEvent(referrer), getGaEvent(pkgName));
    }

    /**
     * Walks the tree depth first: nested groups are recursed into and then receive the listener
     * themselves. As a result, every descendant except the root passed in ends up with the same
     * listener.
     */
    private void setClickListener(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof ViewGroup) {
                setClickListener((ViewGroup) child);
            }
            child.setOnClickListener(mClickListener);
        }
    }

    @Override
    public void clearAdData() {
    }

    /**
     * The four resource lookups share one list of ten package names, and each falls back to the
     * vault resources for an unlisted name, so adding an app means adding a case to all four. A
     * null name throws NullPointerException.
     */
    public int getCoverImage(String pkgName) {
        switch (pkgName) {
            case "com.netqin.ps":
                return R.drawable.vault_card;
            case "com.lexing.offlinetoolsbox":
                return R.drawable.opt_card;
            case "com.nqmobile.antivirus20":
                return R.drawable.nqms_card;
            case "com.lxyd.optimization":
                return R.drawable.booster_card;
            case "com.netqin.mm":
                return R.drawable.cb_card;
            case "com.ralretia.antivirus":
                return R.drawable.atf_card;
            case "com.lexing.applock":
                return R.drawable.self_applock;
            case "com.lexing.ai.imagetopoem":
                return R.drawable.poem_card;
            case "com.lxyd.stk":
                return R.drawable.stk_card;
            case "com.picoo.newlynx":
                return R.drawable.lynx_card;
        }
        return R.drawable.vault_card;
    }

    public int getLogo(String pkgName) {
        switch (pkgName) {
            case "com.netqin.ps":
                return R.drawable.vault_logo;
            case "com.lexing.offlinetoolsbox":
                return R.drawable.opt_logo;
            case "com.nqmobile.antivirus20":
                return R.drawable.ms_logo;
            case "com.lxyd.optimization":
                return R.drawable.booster_logo;
            case "com.netqin.mm":
                return R.drawable.cb_logo;
            case "com.ralretia.antivirus":
                return R.drawable.atf_logo;
            case "com.lexing.applock":
                return R.drawable.applock_logo;
            case "com.lexing.ai.imagetopoem":
                return R.drawable.poem_icon;
            case "com.lxyd.stk":
                return R.drawable.stk_logo;
            case "com.picoo.newlynx":
                return R.drawable.lynx_logo;
        }
        return R.drawable.vault_logo;
    }

    public int getTitle(String pkgName) {
        switch (pkgName) {
            case "com.netqin.ps":
                return R.string.vault_title;
            case "com.lexing.offlinetoolsbox":
                return R.string.opt_title;
            case "com.nqmobile.antivirus20":
                return R.string.ms_title;
            case "com.lxyd.optimization":
                return R.string.booster_title;
            case "com.netqin.mm":
                return R.string.cb_title;
            case "com.ralretia.antivirus":
                return R.string.atf_title;
            case "com.lexing.applock":
                return R.string.applock_title;
            case "com.lexing.ai.imagetopoem":
                return R.string.poetry_title;
            case "com.lxyd.stk":
                return R.string.stk_title;
            case "com.picoo.newlynx":
                return R.string.lynx_title;
        }
        return R.string.vault_title;
    }

    public int getSubtitle(String pkgName) {
        switch (pkgName) {
            case "com.netqin.ps":
                return R.string.vault_subtitle;
            case "com.lexing.offlinetoolsbox":
                return R.string.opt_subtitle;
            case "com.nqmobile.antivirus20":
                return R.string.ms_subtitle;
            case "com.lxyd.optimization":
                return R.string.booster_subtitle;
            case "com.netqin.mm":
                return R.string.cb_subtitle;
            case "com.ralretia.antivirus":
                return R.string.atf_subtitle;
            case "com.lexing.applock":
                return R.string.applock_subtitle;
            case "com.lexing.ai.imagetopoem":
                return R.string.poetry_subtitle;
            case "com.lxyd.stk":
                return R.string.stk_subtitle;
            case "com.picoo.newlynx":
                return R.string.lynx_subtitle;
        }
        return R.string.vault_subtitle;
    }

}
