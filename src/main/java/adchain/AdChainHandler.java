package adchain;

import com.library.ad.core.AdInfo;
import com.ralretia.wifi.ad.family.NqFamilyViewBindListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The family bind listener under its other name: recordAdSource sees the data before binding and
 * by default chooses the family app.
 */
public class AdChainHandler extends NqFamilyViewBindListener {
    public AdChainHandler(String[] packages, String shownKey) {
        super(packages, shownKey);
    }

    @Override
    public boolean beforeBind(AdInfo info, List data) {
        recordAdSource(info, (ArrayList) data);
        return true;
    }

    public void recordAdSource(AdInfo info, ArrayList list) {
        super.beforeBind(info, list);
    }
}
