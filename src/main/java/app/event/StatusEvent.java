package app.event;

import com.library.ad.core.AdInfo;

/**
 * The ad statistics event (event.AdEvent) under its other name.
 */
public class StatusEvent extends event.AdEvent {
    public StatusEvent(AdInfo info, int code, String msg) {
        super(info, code, msg);
    }
}
