/*
 * Checks DeviceInfo's Parcelable layout, and that DeviceListActivity lists the devices passed in
 * key_data in the order given. One test writes five strings by hand, reads them back through
 * CREATOR and then round-trips the result. The other builds the activity with two devices and
 * binds the adapter's rows directly.
 */
package com.ralretia.wifi.module.device;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretia.wifi.R;
import com.ralretia.wifi.model.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    private static DeviceInfo device(String ip, String mac, String name, String vendor) {
        DeviceInfo info = new DeviceInfo();
        info.ip = ip;
        info.mac = mac;
        info.name = name;
        info.vendor = vendor;
        // Every device built here has the same flags string, the fifth field of the parcel.
        info.flags = "0x2";
        return info;
    }

    @Test
    public void deviceInfoReadsTheParcelLayoutOfG() {
        // android.support.v4.media.g (type 13): ip, mac, name, vendor, then one more string.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("192.168.1.7");
        parcel.writeString("aa:bb:cc:dd:ee:ff");
        parcel.writeString("Laptop");
        parcel.writeString("Apple device");
        parcel.writeString("0x2");
        // Rewinds to the start so reading begins at the first string written.
        parcel.setDataPosition(0);
        DeviceInfo read = DeviceInfo.CREATOR.createFromParcel(parcel);
        // Recycling after the read is fine, because the fields already hold their strings.
        parcel.recycle();
        assertEquals("192.168.1.7", read.ip);
        assertEquals("aa:bb:cc:dd:ee:ff", read.mac);
        assertEquals("Laptop", read.name);
        assertEquals("Apple device", read.vendor);

        Parcel again = Parcel.obtain();
        // Writing and reading again checks that writeToParcel keeps the same field order CREATOR
        // reads.
        read.writeToParcel(again, 0);
        again.setDataPosition(0);
        DeviceInfo copy = DeviceInfo.CREATOR.createFromParcel(again);
        again.recycle();
        assertEquals(read.ip, copy.ip);
        assertEquals(read.mac, copy.mac);
        assertEquals(read.name, copy.name);
        assertEquals(read.vendor, copy.vendor);
    }

    @Test
    public void listsWhatTheScanFoundLocalDeviceFirst() {
        ArrayList<DeviceInfo> found = new ArrayList<>();
        // The first device has a name but no vendor, the second a vendor but no name.
        found.add(device("192.168.1.5", "LOCAL_MAC", "My device", null));
        found.add(device("192.168.1.1", "11:22:33:44:55:66", null, "Android device"));
        Intent start = new Intent().putParcelableArrayListExtra("key_data", found);
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class, start).setup().get();

        ListView list = activity.findViewById(R.id.device_list);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("My device", ((TextView) first.findViewById(R.id.device_name)).getText().toString());
        assertEquals("192.168.1.5", ((TextView) first.findViewById(R.id.device_ip)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        // With no name set, the row shows the vendor in the name field.
        assertEquals("Android device", ((TextView) second.findViewById(R.id.device_name)).getText().toString());
        assertEquals("192.168.1.1", ((TextView) second.findViewById(R.id.device_ip)).getText().toString());
        // Only the second row's mac is checked.
        assertEquals("11:22:33:44:55:66", ((TextView) second.findViewById(R.id.device_mac)).getText().toString());
    }
}
