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
        this.waves = new CircleAnimatorDrawable$WaveManager$1(this, 2);
        this.nextWaveTask = new TaskRunnable(this, 8);
    }
}
