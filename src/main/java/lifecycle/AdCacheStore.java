package lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reminder windows (BaseExternalActivity) now open, by class name. While one is open no
 * reminder notification is posted.
 */
public final class AdCacheStore {
    public static final AdCacheStore instance = new AdCacheStore();

    public final Map<String, Object> externalActivityMap = new ConcurrentHashMap<>();
}
