package com.ralretia.wifi.ad;

import android.view.ViewGroup;

import x3.c_2;

/**
 * Loads and shows a placement into its container once AdMob is ready (AdHelper).
 */
public final class AdSlotShowTask implements Runnable {
    public final c_2 slot;
    public final ViewGroup container;
    public final int kind;

    public AdSlotShowTask(c_2 slot, ViewGroup container, int kind) {
        this.slot = slot;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        slot.i(container);
    }
}
