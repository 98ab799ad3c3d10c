package com.ralretia.wifi.module.main.network;

import app.adcallback.TaskRunnable;

import java.util.ArrayList;

public final class WaveManager {
    public final ArrayList<RippleWave> waves;
    public final TaskRunnable nextWaveTask;

    /**
     * Gates ripple drawing. It is cleared when a round of waves finishes or when stopAnimation
     * runs.
     */
    public boolean running;
    public final NetworkCircleDrawable owner;

    public WaveManager(NetworkCircleDrawable owner) {
        this.owner = owner;
        this.running = false;
        // Two ripples a round, the second starting 1 s after the first; each grows for 2 s.
        this.waves = new ArrayList<>(2);
        this.waves.add(new RippleWave(0L, 2000L));
        this.waves.add(new RippleWave(1000L, 2000L));
        this.nextWaveTask = new TaskRunnable(this, 8);
    }
}
