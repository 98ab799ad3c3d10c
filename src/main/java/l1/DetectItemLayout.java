package l1;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.widget.LinearLayout;

import com.ralretia.wifi.module.detect.DetectTextView;
import com.ralretia.wifi.util.AppScanTask;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrioritizedTask;
import com.ralretia.wifi.util.TaskExecutor;

/**
 * The column of detect rows, one per item of detectData. currentIndex is the running row (-1
 * before the first). detectResult holds each check's result by item.
 */
public final class DetectItemLayout extends LinearLayout {
    public final DetectData detectData = new DetectData();
    public final boolean[] detectResult = new boolean[detectData.items.length];
    public int currentIndex = -1;

    public DetectItemLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        for (int item : detectData.items) {
            addView(new DetectItemView(context, item), LayoutParams.MATCH_PARENT, DetectTextView.itemHeight);
        }
    }

    /**
     * Runs the checks. The Wi-Fi checks answer at once; the internet check resolves a host off
     * the main thread. A row whose answer has not come when it finishes counts as failed.
     */
    public void startChecks() {
        boolean wifi = NetworkUtils.getNetworkType() == 1;
        setResult(0, wifi);
        setResult(1, wifi && NetworkUtils.getWifiIpAddress() != 0);
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Level 2 of 0..4 or better counts as a usable signal.
        setResult(2, wifi && wifiManager != null && wifiManager.getConnectionInfo() != null
                && WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5) >= 2);
        TaskExecutor.execute(new PrioritizedTask(new AppScanTask(0)), new NetworkUtils() {
            @Override
            public void onStateChanged(Object value, boolean cancelled) {
                setResult(3, !cancelled && Boolean.TRUE.equals(value));
            }
        });
    }

    public void setResult(int index, boolean success) {
        DetectItemView itemView = (DetectItemView) getChildAt(index);
        // A row already shown finished keeps the result it showed.
        if (!itemView.done) {
            itemView.success = success;
            detectResult[index] = success;
        }
    }
}
