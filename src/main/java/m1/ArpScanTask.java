package m1;

import android.os.Handler;

import app.task.DispatchTask;

import com.ralretia.wifi.model.DeviceInfo;

import java.util.ArrayList;

/**
 * The LAN scan: DispatchTask case 3 reads /proc/net/arp up to five times, 400 ms apart, on the
 * handler's thread, and sends each result (arg1 count, obj the device list) to the handler.
 */
public final class ArpScanTask {
    public final Handler handler;
    public final ArrayList<DeviceInfo> devices = new ArrayList<>();
    public final DispatchTask task = new DispatchTask(this, 3);
    public int scanCount;

    public ArpScanTask(Handler handler) {
        this.handler = handler;
    }

    public void start() {
        scanCount = 0;
        handler.removeCallbacks(task);
        handler.post(task);
    }

    public void stop() {
        scanCount = 0;
        handler.removeCallbacksAndMessages(null);
    }
}
