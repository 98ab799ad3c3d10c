/*
 * Shows an EtapBanner in a container and reports when the banner's view leaves the window. bind
 * casts the ad object, replaces the container's children with the centred banner view and
 * registers this binder as the view's attach listener. On detach it unregisters and dispatches
 * adInfo with code 0 through the inherited eventHandler.
 */
package fenlebex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.etap.EtapBanner;
import com.library.ad.core.AdItem;
import adbase.AdViewHolderBase;

import java.util.Objects;

public final class BannerAdBinder extends AdViewHolderBase implements View.OnAttachStateChangeListener {

    public BannerAdBinder(AdItem adItem, int style) {
        super(adItem, style);
    }

    @Override
    public final boolean bind(ViewGroup container, Object o) {
        showBanner(container, ((EtapBanner) o));
        return true;
    }

    public final void showBanner(ViewGroup container, EtapBanner banner) {
        // The banner's callbacks go to a listener that ignores them all.
        banner.setAdListener(new EmptyAdListener());

        container.removeAllViews();
        banner.getView().addOnAttachStateChangeListener(this);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // CENTER_IN_PARENT takes effect only when container is a RelativeLayout. Other ViewGroups
        // convert the params and keep just the wrap-content size.
        container.addView(banner.getView(), lp);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Objects.toString(v);
        // Unregistering first means a later detach of the same view won't dispatch again.
        v.removeOnAttachStateChangeListener(this);
        eventHandler.dispatch(adInfo, 0);
    }
}
