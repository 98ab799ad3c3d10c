package m1;

import ui.reminder.AppEventDispatcher;

/**
 * Holds the vendor lookup that DispatchTask case 3 uses: AppEventDispatcher kind 10 loads the
 * device_vendor.txt asset once and answers getDeviceVendor(mac).
 */
public final class MacVendors {
    public static final AppEventDispatcher instance = new AppEventDispatcher(10);
}
