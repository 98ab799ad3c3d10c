package app.adview;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.library.ad.core.AdItem;

/**
 * Shows a Facebook banner: moves the loaded AdView into the container and reports show and close
 * as it is attached and detached.
 */
public final class AdViewAttacher extends adholder.AdViewHolderBase implements View.OnAttachStateChangeListener {

    public AdViewAttacher(AdItem item, int style) {
        super(item, style);
    }

    @Override
    public boolean showBanner(ViewGroup container, Object ad) {
        if (container == null) return false;
        AdView adView = (AdView) ad;
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        container.removeAllViews();
        adView.addOnAttachStateChangeListener(this);
        container.addView(adView);
        onShown();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        eventRouter.onShow(adInfo, 0);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        eventRouter.onClose(adInfo, 0);
    }
}
