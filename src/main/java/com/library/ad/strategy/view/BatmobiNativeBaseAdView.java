/*
 * Fills the subclass's inflated layout from the first ad in an EtapNative response. It sets the
 * 1200x627 poster, icon, title, description and call-to-action label, then registers this view
 * with the ad so the SDK can track it. Any widget that is absent from the layout is simply
 * skipped. Clicks on this view report onAdClick before the normal click handling runs.
 */
package com.library.ad.strategy.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.etap.Ad;
import com.etap.EtapNative;
import com.library.ad.core.BaseAdView;

import java.util.List;

public abstract class BatmobiNativeBaseAdView extends BaseAdView<EtapNative> {

    public BatmobiNativeBaseAdView(Context context) {
        super(context, "BM");
    }

    @Override
    public void onBindData(@NonNull EtapNative ad) {
        View.inflate(this.getContext(), getLayoutId(), this);

        ImageView imgPoster = (ImageView) getView(imageId());
        // If the layout has no poster view, one is created inside the image container. If neither
        // exists, imgPoster stays null and is still passed to loadBigImage.
        if (imgPoster == null) {
            ViewGroup container = (ViewGroup) getView(imageContainerId());
            if (container != null) {
                imgPoster = new ImageView(mContext);
                container.addView(imgPoster, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // Only the first ad is used, and when the list is null or empty nothing is filled or
        // registered.
        if (ad.getAds() != null && ad.getAds().size() > 0) {
            Ad badNativeEntity = (Ad) ad.getAds().get(0);
            // Only creatives of the 1200x627 size are requested, and the first URL is the one
            // loaded.
            List<String> urls = badNativeEntity.getCreatives(Ad.AD_CREATIVE_SIZE_1200x627);
            if (urls != null && urls.size() > 0) {
                loadBigImage(imgPoster, urls.get(0));
            }
            loadIconImage((ImageView) getView(iconId()), badNativeEntity.getIcon());
            TextView titleText = (TextView) getView(titleId());
            TextView descText = (TextView) getView(bodyId());
            TextView callBtn = (TextView) getView(buttonId());
            if (titleText != null) {
                titleText.setText(badNativeEntity.getName());
            }
            if (descText != null) {
                descText.setText(badNativeEntity.getDescription());
            }
            if (callBtn != null) {
                String actionString = badNativeEntity.getAdCallToAction();
                // The button does not consume taps, so they reach this view and go through its
                // performClick.
                callBtn.setClickable(false);
                // A null or empty call-to-action from the ad falls back to the subclass's
                // buttonText.
                if (!TextUtils.isEmpty(actionString)) {
                    callBtn.setText(actionString);
                }else{
                    callBtn.setText(buttonText());
                }
            }

            // Registration comes after filling, with the same entity whose data was shown.
            ad.registerView(this, badNativeEntity);
        }
    }

    /**
     * The label shown when the ad supplies no call-to-action text.
     */
    public abstract String buttonText();

    @Override
    public boolean performClick() {
        // The ad click is reported before the standard OnClickListener dispatch.
        onAdClick();
        return super.performClick();
    }
}
