package x3;

import android.view.ViewGroup;

import com.google.android.gms.internal.ads.ea;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdListenerAdapter;
import com.library.ad.core.OnRequestListener;

/**
 * The placement facade under its older name, whose request listener d is an OnRequestListener.
 */
public class c_2 extends ea {
    public OnRequestListener d;

    public c_2(String placeId) {
        super(placeId);
    }

    private void adaptRequestListener() {
        final OnRequestListener listener = d;
        if (listener == null) return;
        d_3 = new AdListenerAdapter() {
            @Override public void onStart() { listener.onStart(); }
            @Override public void onSuccess(AdInfo adInfo) { listener.onSuccess(adInfo); }
            @Override public void onFail(AdInfo adInfo) { listener.onFailure(adInfo); }
        };
    }

    @Override
    public void f() {
        adaptRequestListener();
        super.f();
    }

    @Override
    public void g(ViewGroup container) {
        adaptRequestListener();
        super.g(container);
    }

    @Override
    public void i(ViewGroup container) {
        adaptRequestListener();
        super.i(container);
    }
}
