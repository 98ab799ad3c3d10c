package com.ralretia.wifi.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One device of the LAN scan (a /proc/net/arp row, or the local device). Written to a Parcel in the
 * order android.support.v4.media.g (type 13) reads it: ip, mac, name, vendor, flags.
 */
public class DeviceInfo implements Parcelable {
    public String ip;
    public String mac;
    public String name;
    public String flags;
    public String vendor;

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel parcel) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.ip = parcel.readString();
            deviceInfo.mac = parcel.readString();
            deviceInfo.name = parcel.readString();
            deviceInfo.vendor = parcel.readString();
            deviceInfo.flags = parcel.readString();
            return deviceInfo;
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeString(mac);
        dest.writeString(name);
        dest.writeString(vendor);
        dest.writeString(this.flags);
    }

    /**
     * Two entries are one device when they have the same IP: the local device (mac LOCAL_MAC) then
     * replaces its own ARP row in NetworkUtils.putLocalDeviceFirst.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceInfo && TextUtils.equals(ip, ((DeviceInfo) o).ip);
    }

    @Override
    public int hashCode() {
        return ip == null ? 0 : ip.hashCode();
    }
}
