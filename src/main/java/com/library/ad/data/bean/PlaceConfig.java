package com.library.ad.data.bean;

import java.util.ArrayList;

/**
 * The server config of one placement: its switch, frequency and ad units, and the strategy that
 * loads them (0 serial, 1 parallel, 2 serial+parallel, 3 parallel+parallel, 4 batches of 3,
 * 5 rotation).
 */
public class PlaceConfig {
    public String placeId;
    public boolean show;
    /** Minimum minutes between two shows; 0 or less sets none. */
    public long frequency;
    public int strategy;
    public ArrayList<RequestConfig> adList;
    public String testType;
    public String adSyId;
}
