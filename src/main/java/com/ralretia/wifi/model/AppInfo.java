package com.ralretia.wifi.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One running third-party app of the boost list (AppScanTask 1). Written to a Parcel in the order
 * android.support.v4.media.g (type 12) reads it: packageName, name, selected, running.
 */
public class AppInfo implements Parcelable {
    /** Permissions that make a running app worth stopping: the ones that use the network. */
    public static final String[] RISK_PERMISSIONS = {
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE",
            "android.permission.CHANGE_NETWORK_STATE"
    };

    public String packageName;
    public String name;
    public Drawable icon;
    public boolean running;
    public boolean selected;
    public boolean hasRiskPermission;
    /** Memory the app's processes use, in MB (BoostActivity's list measures it). */
    public int memorySize;
    /** True for an entry read back from a Parcel (it has no icon). */
    public boolean restored;

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel parcel) {
            AppInfo appInfo = new AppInfo();
            appInfo.restored = true;
            appInfo.packageName = parcel.readString();
            appInfo.name = parcel.readString();
            appInfo.selected = parcel.readByte() != 0;
            appInfo.running = parcel.readByte() != 0;
            return appInfo;
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (running ? 1 : 0));
    }
}
