package adreport;

import com.library.ad.core.AdInfo;

/**
 * The ad statistics event (event.AdEvent) under its other name.
 */
public class AdFailure extends event.AdEvent {
    public AdFailure(AdInfo info, int code, String msg) {
        super(info, code, msg);
    }
}
