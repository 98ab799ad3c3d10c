package tracker;

import com.ralretia.wifi.util.ActivityCallbacks;
import com.ralretia.wifi.util.AppStateMonitor;
import com.ralretia.wifi.util.NetworkChangeReceiver;
import com.ralretia.wifi.util.NetworkUtils;

import java.util.HashSet;

/**
 * Remembers a state and tells when it changes. Built with the AppStateMonitor it follows the screen
 * (updateState 1 on, 0 off); built with 12 it follows the network for the started main screens in
 * activities: getState reads NetworkUtils.getNetworkType (0 none, 1 Wi-Fi, 2 to 5 mobile) and calls
 * onInit when offline, onMode(type) when the type changed and onRefresh when it stayed the same.
 * Its owner is then the NetworkChangeReceiver that calls getState on each connectivity change.
 */
public final class ConnectivityTracker {
    public final Object owner;
    public final HashSet<ActivityCallbacks> activities = new HashSet<>();
    public int state = -1;

    public ConnectivityTracker(AppStateMonitor owner) {
        this.owner = owner;
    }

    public ConnectivityTracker(int kind) {
        this.owner = new NetworkChangeReceiver(this);
    }

    public boolean updateState(int newState) {
        if (state == newState) {
            return false;
        }
        state = newState;
        return true;
    }

    public int getState() {
        int type = NetworkUtils.getNetworkType();
        boolean changed = updateState(type);
        for (ActivityCallbacks callbacks : new HashSet<>(activities)) {
            if (type == 0) {
                callbacks.onInit();
            } else if (changed) {
                callbacks.onMode(type);
            } else {
                callbacks.onRefresh();
            }
        }
        return type;
    }
}
