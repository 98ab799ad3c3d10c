package adconfig;

import android.content.SharedPreferences;

import com.ralretia.wifi.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The self-ad store (prefs "self_ad"): the entries (SELF_AD_CONFIG) and the final state
 * (SELF_AD_STATE_FINAL).
 */
public final class AdConfigStore {
    public static final SharedPreferences prefs = PrefsUtil.getPrefs("self_ad");

    public static int getAdState() {
        return PrefsUtil.get("SELF_AD_STATE_FINAL", 0, prefs);
    }

    public static ArrayList<AdConfigItem> getItems() {
        ArrayList<AdConfigItem> items = new ArrayList<>();
        Set<String> config = PrefsUtil.get("SELF_AD_CONFIG", new HashSet<String>(), prefs);
        for (String text : config) {
            AdConfigItem item = AdConfigItem.parse(text);
            if (item != null) items.add(item);
        }
        return items;
    }

    public static AdConfigItem getItem(String name) {
        for (AdConfigItem item : getItems()) {
            if (item.name.equals(name)) return item;
        }
        return null;
    }
}
