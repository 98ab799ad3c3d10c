package app.adholder;

import com.library.ad.core.AdInfo;

/**
 * The fields TaskRunnable's show-event kinds read: the ad's info and the shown record's id.
 */
public abstract class AdViewHolderBase {
    public AdInfo source;
    public Info info;

    public static class Info {
        public int id;
    }
}
