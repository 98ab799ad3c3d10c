package com.ralretia.wifi.util;

/**
 * Network state callbacks that the connectivity tracker hands to the activities it holds.
 */
public interface ActivityCallbacks {
    void onInit();

    void onMode(int modeCode);

    void onRefresh();
}
