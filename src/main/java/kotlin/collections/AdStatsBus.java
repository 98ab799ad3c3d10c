package kotlin.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad library's statistics bus: post posts an event, release drops the events posted so far.
 * (Plain Java only: classes in kotlin.* are not loaded with the app's classes under Robolectric.)
 */
public final class AdStatsBus {
    /** Events posted since the last release. */
    public static final List<Object> events = new ArrayList<>();

    public static synchronized void post(Object event) {
        events.add(event);
    }

    public static synchronized void release() {
        events.clear();
    }
}
