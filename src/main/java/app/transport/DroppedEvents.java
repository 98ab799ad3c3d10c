/*
 * Pairs a count of dropped log events with the reason they were dropped, both fixed at
 * construction.
 */
package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

public final class DroppedEvents {
    public final long count;

    public final LogEventDropped$Reason reason;

    static {
        LogEventDropped$Reason reason = LogEventDropped$Reason.REASON_UNKNOWN;
    }

    public DroppedEvents(long count, LogEventDropped$Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
