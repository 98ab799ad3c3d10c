/*
 * Wraps a Google AdListener for a banner holder, adding tracking and then forwarding close, load
 * and open to the wrapped delegate. For ad type 3, an open records a frequency timestamp, reports
 * a show and calls onShown, and a close reports a close. For ad type 2, an open is reported as a
 * click and posts a numbered AdEvent.
 */
package ads;

import android.os.SystemClock;

import app.adcallback.AdEventRouter;

import com.google.android.gms.ads.AdListener;
import com.library.ad.core.AdInfo;
import com.library.ad.utils.SharedPre;

import event.AdEvent;

import kotlin.collections.AdStatsBus;

public final class TrackingAdListener extends AdListener {
    public final BannerAdHolder host;
    /**
     * Counts opens treated as clicks on this listener. Its pre-incremented value becomes the
     * AdEvent text, so the first event carries "1" and the second "2".
     */
    public int openCount = 0;
    /**
     * The listener the AdView had before wrapping; it may be null, and then only tracking runs.
     */
    public final AdListener delegate;
    public final AdInfo adInfo;
    public final AdEventRouter callback;

    public TrackingAdListener(BannerAdHolder host, AdListener delegate, AdInfo info, AdEventRouter callback) {
        this.host = host;
        this.delegate = delegate;
        this.adInfo = info;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        // When a router is set, adInfo must be non-null. The wrapped listener always hears about
        // the close.
        if (callback != null) {
            // Only type 3 maps a close to the router; other types just forward it.
            if (adInfo.getAdType() == 3) {
                callback.onClose(adInfo, 0);
            }
        }
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public void onAdLoaded() {
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        if (adInfo != null) {
            if (adInfo.getAdType() == 3) {
                // For place 5, for example, the key is key_place_frequency_5; the value is time
                // since boot.
                String key = "key_place_frequency_" + adInfo.getPlaceId();
                SharedPre.instance().
                        saveLong(
                                key,
                                SystemClock.elapsedRealtime());
                if (callback != null) {
                    callback.onShow(adInfo, 0);
                }

                // onShown runs even when no router is set.
                host.onShown();
            } else if (adInfo.getAdType() == 2) {
                if (callback != null) {
                    callback.onClick(adInfo, 0);
                    AdStatsBus.post(new AdEvent(adInfo,
                            302,
                            String.valueOf(++openCount)));
                }
            }
        }

        // The delegate runs last, after the tracking, whatever the ad type.
        if (delegate != null) {
            delegate.onAdOpened();
        }
    }
}
