/*
 * Holds the timing for one ripple ring. Only elapsed changes; KeyframeFactory compares it with
 * startTime and duration to get the ring's progress and whether it has finished.
 */
package com.ralretia.wifi.module.main.network;

import androidx.core.content.ContextCompat;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;

public final class RippleWave {
    public final static int RIPPLE_COLOR = ContextCompat.getColor(MyApp.instance, R.color.colorPrimary);

    public final long startTime;
    public final long duration;

    public long elapsed;

    public RippleWave(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }
}
