/*
 * Puts a loaded banner view into a parent container and reports show and close events through the
 * inherited eventRouter. showBanner picks by kind. A Google AdView (0) goes through bindAdView,
 * which wraps its existing listener in a TrackingAdListener. A MaxAdView (1) or a PAGBannerAd (2
 * or any other value) is added directly. For kinds 0 and 1 this holder registers itself as
 * attach-state listener, so the router hears onShow when the view reaches a window and onClose
 * when it leaves.
 */
package ads;

import core.ActivityHolder;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.library.ad.core.AdItem;

import app.core.MultiTypeHandler;

public final class BannerAdHolder extends adholder.AdViewHolderBase implements View.OnAttachStateChangeListener {
    /**
     * Selects the SDK: 0 is a Google AdView, 1 a MaxAdView, and any other value a PAGBannerAd. The
     * same value drives the attach and detach switches.
     */
    public final int kind;

    public BannerAdHolder(AdItem info, int kind) {
        super(info, 0);
        this.kind = kind;
    }

    /**
     * Returns false only from bindAdView when no activity is current. Every other path, including
     * the MaxAdView branch without an activity, returns true.
     */
    @Override public boolean showBanner(ViewGroup parent, Object ad) {
        switch (kind) {
            case 0: {
                return bindAdView(parent, (com.google.android.gms.ads.AdView) ad);
            }
            case 1: {
                com.applovin.mediation.ads.MaxAdView adView = (com.applovin.mediation.ads.MaxAdView) ad;
                if (ActivityHolder.getActivity() == null) {
                    // With no activity this reports success but adds nothing, skips the listener
                    // and does not call onShown.
                    return true;
                }
                adView.addOnAttachStateChangeListener(this);
                // A view can have only one parent, so the old parent is emptied before the view is
                // added here; otherwise addView would throw IllegalStateException.
                ViewGroup viewParent = (ViewGroup) adView.getParent();
                if (viewParent != null) {
                    viewParent.removeAllViews();
                }
                parent.removeAllViews();
                parent.addView(adView);
                onShown();
                return true;

            }
            default:
            // default falls into case 2, so unknown kinds are treated as PAGBannerAd. No attach
            // listener is registered for them.
            case 2: {
                PAGBannerAd adView = (PAGBannerAd) ad;
                // The interaction listener is a MultiTypeHandler bound to this holder with type
                // 10.
                adView.setAdInteractionListener(new MultiTypeHandler(this, 10));
                // A null parent still counts as shown: nothing is added, but onShown runs and true
                // is returned.
                if (parent != null) {
                    parent.removeAllViews();
                    parent.addView(adView.getBannerView());
                }
                onShown();
                return true;
            }
        }

    }

    /**
     * Wraps the ad's current listener so its callbacks keep running while TrackingAdListener adds
     * tracking. It then moves the view into the container and resumes it.
     */
    private boolean bindAdView(ViewGroup container, AdView adView) {
        if (ActivityHolder.getActivity() == null) {
            return false;
        }

        final AdListener adListener = adView.getAdListener();
        adView.setAdListener(new TrackingAdListener(this, adListener, adInfo, eventRouter));
        // Removing the ad first and then clearing the rest leaves the container empty even when
        // the ad was already inside it.
        container.removeView(adView);
        container.removeAllViews();

        // If the ad still sits in another container it is detached there, so addView does not
        // fail.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Registered before addView so the attach callback fires for this insertion.
        adView.addOnAttachStateChangeListener(this);
        container.addView(adView);
        // resume follows placement; onShown is reached only on this success path.
        adView.resume();
        onShown();

        return true;
    }

    /**
     * Every kind reports the same onShow(adInfo, 0); the per-kind branches do not change behavior.
     */
    @Override public void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0: {
                eventRouter.onShow(adInfo, 0);
                break;
            }
            case 1: {
                eventRouter.onShow(adInfo, 0);
                break;
            }
            default: {
                eventRouter.onShow(adInfo, 0);
                break;
            }
        }

    }

    /**
     * The holder unregisters itself on detach, so a later re-attach of the same view reports
     * nothing through this holder. It then reports onClose with the same arguments for every kind.
     */
    @Override public void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0: {
                view.removeOnAttachStateChangeListener(this);
                eventRouter.onClose(adInfo, 0);
                break;
            }
            case 1: {
                view.removeOnAttachStateChangeListener(this);
                eventRouter.onClose(adInfo, 0);
                break;
            }
            default: {
                view.removeOnAttachStateChangeListener(this);
                eventRouter.onClose(adInfo, 0);
                break;
            }
        }
    }
}
