/*
 * Narrows and rotates family-ad candidates before they are bound, and acts only when the ad source
 * is "FM". Other sources return false and leave the list untouched. The pairs list is rebuilt in
 * the configured package order, starting just after the package last shown under shownKey.
 * Installed packages are dropped, and the first kept package is stored as the new last-shown.
 */
package com.ralretia.wifi.ad.family;

import android.util.Pair;

import com.library.ad.core.AdInfo;
import com.ralretia.wifi.ad.AdPreference;
import com.ralretia.wifi.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import chain.AdChainHandler;

/**
 * Chooses the family app a family ad shows: of the offered packages, those not installed, starting
 * after the one this screen showed last (kept under shownKey in AdPreference).
 */
public class NqFamilyViewBindListener extends AdChainHandler {
    public final String[] packages;
    public final String shownKey;

    public NqFamilyViewBindListener(String[] packages, String shownKey) {
        this.packages = packages;
        this.shownKey = shownKey;
    }

    @Override
    public boolean beforeBind(AdInfo adInfo, List installedPackages) {
        if (!"FM".equals(adInfo.getAdSource())) return false;
        List<String> offered = Arrays.asList(packages);
        // indexOf gives -1 for a package that was never stored or is no longer offered, so start
        // becomes 0. Otherwise, with the last shown package at index 2 of 5, the order is 3, 4, 0,
        // 1, 2.
        int start = offered.indexOf(AdPreference.getShownSelfAdPackage(shownKey)) + 1;
        List<Pair<String, String>> kept = new ArrayList<>();
        for (int i = 0; i < offered.size(); i++) {
            String pkg = offered.get((start + i) % offered.size());
            if (pkg == null || NetworkUtils.isPackageInstalled(pkg)) continue;
            for (Object item : installedPackages) {
                Pair<String, String> pair = (Pair<String, String>) item;
                if (pkg.equals(pair.second)) kept.add(pair);
            }
        }
        // The caller's list is rewritten in place, so it binds the rotated and filtered pairs.
        // Pairs whose package is not offered are lost.
        installedPackages.clear();
        installedPackages.addAll(kept);
        // When nothing is kept, the stored package stays as it was, so the next call rotates from
        // the same point.
        if (!kept.isEmpty()) AdPreference.setShownSelfAdPackage(shownKey, kept.get(0).second);
        return true;
    }
}
