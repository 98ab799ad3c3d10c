package lifecycle;

import com.ralretia.wifi.util.NetworkUtils;

/**
 * Whether the phone is online, so that a reminder notification can open a screen with its ad.
 */
public final class AdNetworkState {
    public static boolean isReady() {
        return NetworkUtils.isNetworkConnected();
    }
}
