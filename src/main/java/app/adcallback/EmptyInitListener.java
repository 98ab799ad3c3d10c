package app.adcallback;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stubs the body of the initialization listener with a no-op.
 */
public final class EmptyInitListener implements OnInitializationCompleteListener {
    /**
     * The initialization status is ignored, and completion starts no further work.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus it) {}
}
