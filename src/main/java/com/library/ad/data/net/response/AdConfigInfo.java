package com.library.ad.data.net.response;

import com.library.ad.data.bean.PlaceConfig;

import java.util.ArrayList;

/**
 * The ad config the server sends: every placement and the refresh interval in ms.
 */
public class AdConfigInfo extends AdResponse {
    public ArrayList<PlaceConfig> placeList;
    public long update;
}
