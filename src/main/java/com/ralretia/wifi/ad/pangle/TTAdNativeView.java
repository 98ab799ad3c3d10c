/*
 * Shows one PAG native ad inside a card. onBindData inflates a frame layout into this view, finds
 * the container by the id name "ad_container", and inflates the card layout detached from any
 * parent. It fills the card with the ad's media view, title, description, icon and logo, then
 * appends it to the container. Finally the container is registered with the ad so that clicks
 * reach onAdClick.
 */
package com.ralretia.wifi.ad.pangle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.ralretia.wifi.R;
import com.library.ad.core.BaseAdView;

import java.util.Collections;

public class TTAdNativeView extends BaseAdView<PAGNativeAd> {

    public TTAdNativeView(Context context) {
        super(context, "CSJ");
    }

    public TTAdNativeView(Context context, AttributeSet attrs) {
        super(context, "CSJ", attrs);
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R.layout.ad_framelayout};
    }

    public int nativeAdLayout() {
        return getIdByStr("ad_container");
    }

    @Override
    public void onBindData(@NonNull PAGNativeAd data) {
        inflate(mContext, getLayoutId(), this);

        // The container is looked up by resource name through nativeAdLayout and cast to
        // LinearLayout, so the frame layout must hold a LinearLayout under that name.
        final LinearLayout adContainer = (LinearLayout) getView(nativeAdLayout());
        // Inflated with no parent, so the card root's layout attributes are dropped; its width and
        // height come from the params passed to addView below.
        View adView = LayoutInflater.from(getContext()).inflate(R.layout.ad_native_pangle, null, false);
        TextView adTitle = adView.findViewById(R.id.ad_title);
        TextView adDesc = adView.findViewById(R.id.ad_desc);
        ImageView adIcon = adView.findViewById(R.id.ad_icon);
        FrameLayout adVideo = adView.findViewById(R.id.ad_video);
        Button adCallToAction = adView.findViewById(R.id.creative_btn);

        PAGNativeAdData nativeAdData = data.getNativeAdData();
        PAGMediaView pagMediaView = nativeAdData.getMediaView();
        // Empties the frame so the SDK media view is its only child.
        adVideo.removeAllViews();
        adVideo.addView(pagMediaView);

        adTitle.setText(nativeAdData.getTitle());
        adDesc.setText(nativeAdData.getDescription());
        PAGImageItem adIconItem = nativeAdData.getIcon();
        // With no icon or no URL, the icon view keeps whatever image the layout set.
        if (adIconItem != null && adIconItem.getImageUrl() != null) {
            Glide.with(mContext).load(adIconItem.getImageUrl()).into(adIcon);
        }

        // Both casts assume the logo view is an ImageView and the card root is a ViewGroup;
        // otherwise a ClassCastException is thrown.
        ImageView adLogo = (ImageView) nativeAdData.getAdLogoView();
        ((ViewGroup) adView).addView(adLogo);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        adContainer.addView(adView, new RelativeLayout.LayoutParams(-1, -2));
        // The card and its button are registered, so the network handles and counts clicks and
        // impressions; a click is reported to the listener too (NativeAdHolder reports the show).
        data.registerViewForInteraction(adContainer, Collections.singletonList(adView),
                Collections.singletonList(adCallToAction), null, new PAGNativeAdInteractionListener() {
                    @Override public void onAdShowed() { }

                    @Override public void onAdClicked() { onAdClick(); }

                    @Override public void onAdDismissed() { }
                });
    }
}
