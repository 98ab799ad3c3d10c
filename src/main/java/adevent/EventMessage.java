package adevent;

import com.library.ad.core.AdInfo;

/**
 * The ad statistics event (event.AdEvent) under its other name.
 */
public class EventMessage extends event.AdEvent {
    public EventMessage(AdInfo info, int code, String msg) {
        super(info, code, msg);
    }
}
