package l1;

import com.ralretia.wifi.R;

/**
 * The detect items, in the order they run: each is the title of one check.
 */
public final class DetectData {
    public final int[] items = {
            R.string.detect_item_wifi,
            R.string.detect_item_ip,
            R.string.detect_item_signal,
            R.string.detect_item_internet
    };
}
