package com.ralretia.wifi.util;

import android.content.pm.PackageManager;

import com.ralretia.wifi.MyApp;

import java.util.Arrays;
import java.util.Collection;

/**
 * What the running-apps scan (AppScanTask 1) needs: the package manager and the packages it never
 * lists (this app and the system's own UI).
 */
public final class PackageHelper {
    public static final PackageManager packageManager = MyApp.instance.getPackageManager();
    public static final Collection<String> ignoredPackages = Arrays.asList(
            MyApp.instance.getPackageName(), "android", "com.android.systemui", "com.android.vending");
}
