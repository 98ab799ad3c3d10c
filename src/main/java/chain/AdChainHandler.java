package chain;

import com.library.ad.core.AdInfo;
import com.library.ad.core.BaseAdResult$BindViewCode;
import com.library.ad.utils.AdUtil;

import java.util.List;

/**
 * Sees a loaded ad's data just before it is bound into a view; beforeBind may filter or reorder
 * the list in place.
 */
public class AdChainHandler {

    public void handle(AdInfo info, List data) {
        beforeBind(info, data);
    }

    public boolean beforeBind(AdInfo info, List data) {
        return false;
    }

    /** Logs why a loaded ad could not be shown. */
    public static void notifyFailure(AdInfo info, BaseAdResult$BindViewCode code) {
        AdUtil.error("bind failed", info, code);
    }
}
