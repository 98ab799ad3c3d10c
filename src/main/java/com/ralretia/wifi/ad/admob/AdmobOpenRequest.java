package com.ralretia.wifi.ad.admob;

import com.library.ad.strategy.request.admob.AdMobOpenBaseRequest;

/**
 * The app's AdMob app-open request, as registered for place "11"; the priority comes from the
 * server config.
 */
public class AdmobOpenRequest extends AdMobOpenBaseRequest {
    public AdmobOpenRequest(String unitId) {
        super(unitId, 0);
    }
}
