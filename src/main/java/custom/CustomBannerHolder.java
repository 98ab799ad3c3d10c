/*
 * Moves a Smaato BannerView into the given container and reports it as shown.
 */
package custom;

import android.view.ViewGroup;

import com.library.ad.core.AdItem;
import com.smaato.sdk.banner.widget.BannerView;

/**
 * Shows a Smaato banner view in the container.
 */
public final class CustomBannerHolder extends adholder.AdViewHolderBase {

    public CustomBannerHolder(AdItem item, int style) {
        super(item, style);
    }

    @Override
    public boolean showBanner(ViewGroup container, Object ad) {
        // A null container returns false and reports nothing.
        if (container == null) return false;
        BannerView banner = (BannerView) ad;
        // A view can have only one parent, so the banner is first detached from any earlier
        // container; addView would throw otherwise.
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
        container.removeAllViews();
        container.addView(banner);
        eventRouter.onShow(adInfo, 0);
        onShown();
        return true;
    }
}
