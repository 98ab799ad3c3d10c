/*
 * Wraps the caller's OnRequestListener into AdPlacement's requestListener just before each
 * preload, showCached or loadAndShow, forwarding start, success and failure.
 */
package x3;

import android.view.ViewGroup;

import com.google.android.gms.internal.ads.AdPlacement;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdListenerAdapter;
import com.library.ad.core.OnRequestListener;

/**
 * The placement facade under its older name, whose request listener is an OnRequestListener.
 */
public class AdSlot extends AdPlacement {
    public OnRequestListener onRequestListener;

    public AdSlot(String placeId) {
        super(placeId);
    }

    private void adaptRequestListener() {
        final OnRequestListener listener = onRequestListener;
        // With no OnRequestListener set, requestListener is left unchanged, so one set earlier
        // stays in use.
        if (listener == null) return;
        // A new adapter is built on each call, so a change to onRequestListener takes effect at
        // the next call.
        requestListener = new AdListenerAdapter() {
            @Override public void onStart() { listener.onStart(); }
            @Override public void onSuccess(AdInfo adInfo) { listener.onSuccess(adInfo); }
            @Override public void onFail(AdInfo adInfo) { listener.onFailure(adInfo); }
        };
    }

    @Override
    public void preload() {
        adaptRequestListener();
        super.preload();
    }

    @Override
    public void showCached(ViewGroup container) {
        adaptRequestListener();
        super.showCached(container);
    }

    @Override
    public void loadAndShow(ViewGroup container) {
        adaptRequestListener();
        super.loadAndShow(container);
    }
}
