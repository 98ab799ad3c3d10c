package event;

import com.library.ad.core.AdInfo;

/**
 * An ad statistics event: the ad (null for config events), the event code and a detail.
 * Codes seen: 100 launch, 102/103 config loaded/failed, 202/203 request sent/failed, 301 shown,
 * 302 clicked.
 */
public class AdEvent {
    public final AdInfo info;
    public final int code;
    public final String msg;

    public AdEvent(AdInfo info, int code, String msg) {
        this.info = info;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AdEvent{" + code + ", " + msg + ", " + info + "}";
    }
}
