package app.adconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.rpc.AdConfigBase;

/**
 * The registry of the client place configs: per place id, the request class of each source and
 * ad type (requestClasses: placeId -> source -> Integer adType -> Class) and the native view class
 * of each source (viewClasses: placeId -> source -> Class).
 */
public final class PlaceConfigRegistry {
    private static final PlaceConfigRegistry INSTANCE = new PlaceConfigRegistry();
    public final ConcurrentHashMap requestClasses = new ConcurrentHashMap();
    public final ConcurrentHashMap viewClasses = new ConcurrentHashMap();

    public static PlaceConfigRegistry instance() {
        return INSTANCE;
    }

    public void register(AdConfigBase config) {
        String placeId = config.getPlaceId();
        Map requests = config.getRequestMap();
        if (requests != null) requestClasses.put(placeId, requests);
        Map views = config.getViewMap();
        if (views != null) viewClasses.put(placeId, views);
    }
}
