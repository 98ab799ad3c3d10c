package com.ralretia.wifi.ad;

import android.view.ViewGroup;

import x3.AdSlot;

/**
 * Loads and shows a placement into its container once AdMob is ready (AdHelper).
 */
public final class AdSlotShowTask implements Runnable {
    public final AdSlot slot;
    public final ViewGroup container;
    public final int kind;

    public AdSlotShowTask(AdSlot slot, ViewGroup container, int kind) {
        this.slot = slot;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        slot.loadAndShow(container);
    }
}
