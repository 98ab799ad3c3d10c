/*
 * Forwards a queue's start, success and failure events to the SerialStrategy it wraps, casting the
 * strategy on every call, so any other strategy class throws ClassCastException. Mode 0 sends all
 * three events to callback; other modes send start and success to adListener but still send
 * failure to callback.
 */
package app.ad.request;

import app.adcallback.AdLoadHandler;

import com.library.ad.core.AdInfo;
import com.library.ad.core.AdStateListener;

public final class StrategyListenerWrapper implements AdStateListener {
    public final int mode;
    public final AdLoadStrategy strategy;

    public StrategyListenerWrapper(AdLoadStrategy strategy, int mode) {
        this.mode = mode;
        this.strategy = strategy;
    }

    @Override
    public final void onSuccess(AdInfo cacheAd) {
        switch (mode) {
            case 0:
                final AdLoadHandler callback = ((SerialStrategy) strategy).callback;
                if (callback != null) callback.onSuccess(cacheAd);
                break;
            default:
                final AdStateListener adListener = ((SerialStrategy) strategy).adListener;
                if (adListener != null) adListener.onSuccess(cacheAd);
        }
    }

    @Override
    public final void onFail(AdInfo adInfo) {
        switch (mode) {
            case 0:
                final AdLoadHandler callback = ((SerialStrategy) strategy).callback;
                if (callback != null) callback.onFail(adInfo);
                break;
            default:
                final AdLoadHandler callback1 = ((SerialStrategy) strategy).callback;
                if (callback1 != null) callback1.onFail(adInfo);
        }
    }

    @Override
    public final void onStart() {
        // No null check is needed in mode 0, because callback is final and created in the
        // AdLoadStrategy constructor.
        switch (mode) {
            case 0:
                ((SerialStrategy) strategy).callback.onStart();
                break;
            default:
                final AdStateListener adListener = ((SerialStrategy) strategy).adListener;
                if (adListener != null) adListener.onStart();
        }
    }

}
