package app.rpc;

import java.util.HashMap;
import java.util.Map;

/**
 * A client place config: which request class serves each source and ad type at the place, and
 * which view class shows each source's native ads.
 */
public abstract class AdConfigBase {
    public abstract String getPlaceId();

    public abstract HashMap getRequestMap();

    public abstract Map getViewMap();

    public static void putRequest(HashMap requests, String source, int adType, Class requestClass) {
        Map types = (Map) requests.get(source);
        if (types == null) {
            types = new HashMap();
            requests.put(source, types);
        }
        types.put(adType, requestClass);
    }
}
