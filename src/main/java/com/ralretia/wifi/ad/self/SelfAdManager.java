/*
 * Keeps the self-ad state in the SELF_AD preferences through PrefsUtil: a final-state integer, a
 * first-show timestamp, and a string set of per-package entries written as
 * "name@shownTimes@maxShowTimes". resetConfig rebuilds that set from SelfAdConfig and zeroes the
 * other keys. showSelfAd and showAdIfNeeded read a package's entry, open SelfAdDialog through
 * showDialog and record the outcome with updateEntryState. refreshAdState later moves the final
 * state forward based on elapsed time.
 */
package com.ralretia.wifi.ad.self;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.ButterKnife;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.util.NetworkUtils;
import com.ralretia.wifi.util.PrefsUtil;
import com.ralretia.wifi.widget.FitWidthImageView;

import com.ralretia.wifi.ad.self.SelfAdPreference.AdConfigItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SelfAdManager {

    /**
     * Only states 2 and 0 change here; every other stored state is left as it is.
     */
    public static void refreshAdState() {
        switch (SelfAdPreference.getSelfAdState()) {
            case 2:
                // The timestamp is written only by showAdIfNeeded on a non-forced show; after
                // resetConfig it is 0, so a state-2 check then finds more than a day has passed.
                long firstShowTime = (Long) PrefsUtil.get("SELF_AD_FIRST_SHOW_TIME", 0L,
                        SelfAdPreference.SHARED_PREFERENCES);
                long currTime = System.currentTimeMillis();
                // more than one day since the first show
                if (currTime - firstShowTime > 86400000L) {
                    PrefsUtil.put("SELF_AD_STATE_FINAL", 3,
                            SelfAdPreference.SHARED_PREFERENCES);
                }
                break;

            case 0: {
                PrefsUtil.put("SELF_AD_STATE_FINAL", 1,
                        SelfAdPreference.SHARED_PREFERENCES);
                break;
            }
        }
    }

    /**
     * Marks state 2 first, matching the entry whose package name equals displayName, before
     * deciding whether the dialog can open.
     */
    public static boolean showSelfAd(Activity activity, int displayType, String displayName, String packageName) {
        updateEntryState(2, displayType, displayType, displayName);

        if (!NetworkUtils.isPackageInstalled(packageName)) {
            return showAdIfNeeded(activity, packageName, displayType, true);
        } else {
            // An installed package gets no dialog; its entry is stored with displayType as both
            // counts and the final state becomes 4.
            updateEntryState(4, displayType, displayType, packageName);
            return false;
        }
    }

    /**
     * Returns whether the dialog was opened; a package with no config entry returns false and
     * leaves all stored state untouched.
     */
    public static boolean showAdIfNeeded(Activity activity, String packageName, int entryId, boolean forceShow) {
        AdConfigItem config = SelfAdPreference.getSelfAdConfigItem(packageName);
        if (config == null)
            return false;

        // An entry "pkg@0@2" gives 0 != 2, so the dialog opens; updateEntryState below sets both
        // counts to entryId, so the next call for that package returns false until resetConfig
        // runs.
        boolean show = config.shownTimes != config.maxShowTimes;
        if (show) {
            showDialog(activity, packageName, forceShow);

            // Only a non-forced show starts the one-day timer that refreshAdState checks.
            if (!forceShow)
                PrefsUtil.put("SELF_AD_FIRST_SHOW_TIME", System.currentTimeMillis(), SelfAdPreference.SHARED_PREFERENCES);
            updateEntryState(!forceShow ? 2 : 4, entryId, entryId,
                    packageName);
        } else {
            if (forceShow)
                updateEntryState(4, entryId, entryId, packageName);
        }
        return show;
    }

    /**
     * Reads names[1], so SelfAdConfig.sPackageList needs at least two entries; two equal names
     * collapse to a single package.
     */
    public static void resetConfig() {
        String[] names = SelfAdConfig.sPackageList;
        boolean[] hiddens = SelfAdConfig.sForceList;
        if (names[0].equals(names[1])) {
            names = new String[] {names[0]};
            hiddens = new boolean[] {hiddens[0]};
        }
        final int count = names.length;
        // A single package starts with maxShowTimes 2 and several packages start with 1; e.g. two
        // names with nothing stored give {"a@0@1", "b@0@1"}.
        int defaultState = count == 1 ? 2 : 1;
        // each entry is stored as "name@shownState@clickState"
        final Set<String> configSet = new HashSet<String>();
        List<AdConfigItem> itemList = SelfAdPreference.getSelfAdConfig();

        // Stored counts are kept for names still listed unless that name's force flag is set;
        // stored packages missing from names are dropped because the set is rebuilt from scratch.
        if (!itemList.isEmpty()) {
            for (int i = 0; i < count; i++) {
                final String name = names[i];
                final boolean hiddenJustNow = hiddens[i];

                int shownState = 0;
                int clickState = defaultState;
                // The loop does not stop at the first match, so when a name appears twice in the
                // stored list the last matching item wins.
                for (AdConfigItem item : itemList) {
                    if (item.packageName.equals(name) && !hiddenJustNow) {
                        shownState = item.shownTimes;
                        clickState = item.maxShowTimes;
                    }
                }
                configSet.add(name + '@' + shownState + '@' + clickState);
            }
        } else {
            for (final String name : names)
                configSet.add(name + "@0@" + defaultState);
        }
        // Writing the config, first-show time and state together returns every key to its starting
        // values.
        PrefsUtil.put("SELF_AD_CONFIG", configSet, SelfAdPreference.SHARED_PREFERENCES);

        PrefsUtil.put("SELF_AD_FIRST_SHOW_TIME", 0L, SelfAdPreference.SHARED_PREFERENCES);

        PrefsUtil.put("SELF_AD_STATE_FINAL", 0, SelfAdPreference.SHARED_PREFERENCES);

        PrefsUtil.put("SELF_AD_INIT_CONFIG", TextUtils.join("#", names), SelfAdPreference.SHARED_PREFERENCES);
    }

    /**
     * The final state is written even when no entry matches packageName; in that case the config
     * set is not rewritten.
     */
    public static void updateEntryState(int finalState, int showType, int clickType, String packageName) {
        PrefsUtil.put("SELF_AD_STATE_FINAL", finalState, SelfAdPreference.SHARED_PREFERENCES);

        final List<AdConfigItem> itemList = SelfAdPreference.getSelfAdConfig();
        for (AdConfigItem item : itemList) {
            if (item != null && item.packageName.equals(packageName)) {
                item.packageName = packageName;
                item.shownTimes = showType;
                item.maxShowTimes = clickType;

                // The whole set is rebuilt from every item's toString so the other packages'
                // entries are stored again unchanged.
                final Set<String> configSet = new HashSet<String>();
                for (AdConfigItem entry : itemList)
                    configSet.add(entry.toString());
                PrefsUtil.put("SELF_AD_CONFIG", configSet, SelfAdPreference.SHARED_PREFERENCES);
                // Only the first matching item is updated.
                break;
            }
        }
    }

    /**
     * showSTK picks the referrer suffix and the analytics event names stored on the dialog before
     * it is shown.
     */
    public static void showDialog(Activity activity, String packageName, boolean showSTK) {
        SelfAdDialog selfAdDialog = new SelfAdDialog(activity);
        selfAdDialog.packageName = packageName;
        selfAdDialog.referrer = showSTK
                ? "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DMainPage%26utm_content%3DBanner%26utm_campaign"
                        + "%3DMain_popup2"
                : "&referrer=utm_source%3DWiFiDoctor%26utm_medium%3DMainPage%26utm_content%3DBanner%26utm_campaign"
                        + "%3DMain_popup1";
        selfAdDialog.showEvent = showSTK ? "STK Popup Show 2" : "Call Blocker Popup Show 1";
        selfAdDialog.clickEvent = showSTK ? "STK Popup Click 2" : "Call Blocker Popup Click 1";

        // The layout must be inflated into the dialog's container before ButterKnife.bind, or
        // mCloseButton and the other bound views would not exist yet.
        View.inflate(selfAdDialog.getContext(), R.layout.self_ad_stk, selfAdDialog.container);

        ButterKnife.bind(selfAdDialog, selfAdDialog.getWindow().getDecorView());

        FitWidthImageView adHeadBG = selfAdDialog.findViewById(R.id.self_ad_head_bg);
        // Fixes the header image's height-to-width ratio so FitWidthImageView can size it from its
        // width.
        adHeadBG.aspectRatio = 0.9738562F;

        // The close icon is wrapped with DrawableCompat so tinting works on older platform
        // versions.
        selfAdDialog.mCloseButton.setImageDrawable(DrawableCompat.wrap
                (ContextCompat.getDrawable(MyApp.instance, R.drawable.close)));
        selfAdDialog.show();
    }
}
