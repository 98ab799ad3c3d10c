/*
 * Immutable record of a batch of events together with its context, a reason and a source string,
 * all taken from the constructor. The events list reference is stored as passed.
 */
package app.transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    public static final int UNSET = 0;

    public final BatchContext context;
    public final String source;

    public final List events;

    public final BatchReason reason;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public EventBatch(BatchContext context, List events, BatchReason reason, String source) {
        this.context = context;
        this.events = events;
        this.reason = reason;
        this.source = source;
    }
}
