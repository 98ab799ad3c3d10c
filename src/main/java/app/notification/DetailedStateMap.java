/*
 * Maps DetailedState ordinals to switch labels: CONNECTED to 1, DISCONNECTED to 2, every other
 * state to 0.
 */
package app.notification;

import android.net.NetworkInfo;

/**
 * Ordinal lookup table used by switches over {@link NetworkInfo.DetailedState}.
 */
public abstract class DetailedStateMap {
    public static final int[] $SwitchMap$android$net$NetworkInfo$DetailedState;

    static {
        int[] map = new int[NetworkInfo.DetailedState.values().length];
        // If a constant is missing at runtime, its NoSuchFieldError is caught and that slot stays
        // 0.
        try {
            map[NetworkInfo.DetailedState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NetworkInfo.DetailedState.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$android$net$NetworkInfo$DetailedState = map;
    }
}
