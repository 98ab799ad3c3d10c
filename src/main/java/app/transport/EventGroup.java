/*
 * Groups a list of events under a backend name, with both fields set once by the constructor and
 * the list reference kept as given.
 */
package app.transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventGroup {
    public static final int UNSET = 0;

    public final String backendName;

    public final List events;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public EventGroup(String backendName, List events) {
        this.backendName = backendName;
        this.events = events;
    }
}
