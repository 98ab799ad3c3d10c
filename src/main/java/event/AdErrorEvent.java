package event;

import com.library.ad.core.AdInfo;

/**
 * The ad statistics event (event.AdEvent) under its other name.
 */
public class AdErrorEvent extends event.AdEvent {
    public AdErrorEvent(AdInfo info, int code, String msg) {
        super(info, code, msg);
    }
}
