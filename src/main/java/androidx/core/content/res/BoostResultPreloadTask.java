/*
 * Calls AdHelper.preloadBoostResult when run. kind is stored but does not change what run does.
 */
package androidx.core.content.res;

import com.ralretia.wifi.ad.AdHelper;

/**
 * Preloads the boost result ad (place "4").
 */
public final class BoostResultPreloadTask implements Runnable {
    public final int kind;

    public BoostResultPreloadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AdHelper.preloadBoostResult();
    }
}
