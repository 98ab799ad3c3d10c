package t6;

import com.library.ad.core.AdInfo;

/**
 * The ad statistics event (event.AdEvent) under its other name.
 */
public class AdEvent extends event.AdEvent {
    public AdEvent(AdInfo info, int code, String msg) {
        super(info, code, msg);
    }
}
