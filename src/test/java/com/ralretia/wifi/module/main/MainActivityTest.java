/*
 * Tests MainActivity under Robolectric and provides static helpers that other test classes call.
 * agreeOnWifi sets up an agreed user on Wi-Fi with location granted, drain discards started
 * activities, network sets or clears the active connection, and shortcut reads launcher intents
 * from shortcuts.xml. The tests cover routing outer operations to the detect or boost screens,
 * following connectivity broadcasts, feeding the device-count handler, and the permission dialog
 * after a denial. agreeOnWifi runs in @Before, so each test's activity is built from that state.
 */
package com.ralretia.wifi.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.ralretia.wifi.R;
import com.ralretia.wifi.model.DeviceInfo;
import com.ralretia.wifi.module.boost.BoostScanAnimatorActivity;
import com.ralretia.wifi.module.detect.DetectActivity;
import com.ralretia.wifi.module.device.DeviceListActivity;
import com.ralretia.wifi.module.more.MoreActivity;
import com.ralretia.wifi.module.setting.SettingsActivity;
import com.zallezo.gdpr.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

import dialog.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void agreedOnWifi() {
        agreeOnWifi();
    }

    /** A user who agreed, on Wi-Fi, with location granted (the start's GdprInitTask inits the prefs). */
    public static void agreeOnWifi() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        // commit rather than apply, so the flag is stored before any activity is built.
        AppSettings.INSTANCE.getPrefs().edit().putBoolean("IS_USER_AGREE", true).commit();
        network(ConnectivityManager.TYPE_WIFI);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Skips what onCreate started besides the route (permission requests). */
    public static void drain(MainActivity activity) {
        // Each call removes one queued start, so the empty loop runs until the queue is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means offline, with no active network; any other type gives a connected
        // NetworkInfo of that type.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The intent of the launcher shortcut in shortcuts.xml that carries outer_operation_type type, or null. */
    public static Intent shortcut(String type) throws Exception {
        // The android namespace URI, needed to read android: attributes.
        String ns = "http://schemas.android.com/apk/res/android";
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.shortcuts);
        Intent intent = null;
        // Walks the XML events in order. Each intent tag starts a new candidate, and the extra
        // tags that follow are added to it.
        for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("intent".equals(xml.getName())) {
                intent = new Intent(xml.getAttributeValue(ns, "action")).setClassName(
                        xml.getAttributeValue(ns, "targetPackage"), xml.getAttributeValue(ns, "targetClass"));
            } else if ("extra".equals(xml.getName())) {
                // Extras are added in order until the matching one, so extras listed after it in
                // the same intent are not added.
                intent.putExtra(xml.getAttributeValue(ns, "name"), xml.getAttributeValue(ns, "value"));
                if ("outer_operation_type".equals(xml.getAttributeValue(ns, "name"))
                        && type.equals(xml.getAttributeValue(ns, "value"))) {
                    // Returns at the first intent whose outer_operation_type equals type; if none
                    // matches, the loop ends and null is returned.
                    return intent;
                }
            }
        }
        return null;
    }

    private static Intent routed(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Routing removes the extra from the activity's intent, so it is not acted on again.
        assertFalse(activity.getIntent().hasExtra("outer_operation_type"));
        // The next started activity is the routed target.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent outer(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("outer_operation_type", type);
    }

    /** The launcher's shortcuts send their own intents from shortcuts.xml; the rest come from the app. */
    private static Intent outerOrShortcut(String type) throws Exception {
        // For example, shortcut_boost is read from shortcuts.xml, while reminder_boost is built by
        // outer().
        return type.startsWith("shortcut_") ? shortcut(type) : outer(type);
    }

    @Test
    public void eachOuterOperationOpensItsScreenOnce() throws Exception {
        for (String type : new String[]{"shortcut_detect", "wifi_reminder_detect", "uninstall_detect"}) {
            Intent next = routed(outerOrShortcut(type));
            assertEquals(DetectActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getStringExtra("from_type"));
        }
        String[] boosts = {"shortcut_boost", "reminder_boost", "quick_icon_boost"};
        // Expected result types in the same order as boosts: shortcut 1, reminder 3, quick icon 2.
        int[] types = {1, 3, 2};
        for (int i = 0; i < boosts.length; i++) {
            Intent next = routed(outerOrShortcut(boosts[i]));
            assertEquals(BoostScanAnimatorActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("key_boost_result_type", -1));
        }
        // A SEND action wins over the extra: even with shortcut_detect it routes to boost with
        // type 2.
        Intent share = routed(outer("shortcut_detect").setAction(Intent.ACTION_SEND));
        assertEquals(BoostScanAnimatorActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(2, share.getIntExtra("key_boost_result_type", -1));
    }

    @Test
    public void theTitleBarsSettingsAndMoreItemsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drained first, so the clicks' starts are the ones read.
        drain(activity);
        activity.mTitleBar.mSettingsItem.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mTitleBar.mMoreItem.performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachConnectivityChangeShowsItsOwnState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView type = activity.mNetworkTypeView.mNetworkTypeIcon;
        assertEquals("Wi-Fi", type.getText().toString());
        network(ConnectivityManager.TYPE_MOBILE);
        // The change reaches the activity as a broadcast, and idling the looper delivers it.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mobile", type.getText().toString());
        assertEquals("Mobile data", activity.mNetworkTypeView.mNetworkName.getText().toString());
        network(-1);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Offline", type.getText().toString());
        // Going offline also disables the detect button.
        assertFalse(activity.mDetectButtonView.isEnabled());
    }

    @Test
    public void offlineDetectAndBoostDoNothing() {
        network(-1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.mDetectButtonView.isEnabled());
        assertFalse(activity.mBoostButtonView.isEnabled());
        drain(activity);

        activity.openDetect("main_detect");
        activity.openBoost(activity.defaultBoostType);
        // Offline, neither open call starts anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theDeviceLineCountsTheScanAndOpensTheList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stops the running scan so only the message sent below sets the device line.
        activity.mNetworkTypeView.arpScanTask.stop();
        ArrayList<DeviceInfo> devices = new ArrayList<>();
        for (String ip : new String[]{"192.0.2.10", "192.0.2.11"}) {
            DeviceInfo device = new DeviceInfo();
            device.ip = ip;
            device.mac = "00:03:93:00:00:01";
            devices.add(device);
        }
        // what 0, with the count in arg1 and the list itself in obj.
        Message message = Message.obtain(activity.mNetworkTypeView.textHandler, 0, devices.size(), 0, devices);
        message.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        // A count of 2 gives this text.
        assertEquals("2 devices share this network",
                ((TextView) activity.findViewById(R.id.operation_text)).getText().toString());
        drain(activity);
        activity.mOperationView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<DeviceInfo> sent = next.getParcelableArrayListExtra("key_data");
        assertEquals(2, sent.size());
        // The intent keeps the list's order.
        assertEquals("192.0.2.11", sent.get(1).ip);
    }

    @Test
    public void theLocationDialogAfterAPermanentDenialCannotBeClosed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Delivers a denied location result directly, as after the request.
        activity.onRequestPermissionsResult(1615, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        PermissionDialog dialog = activity.permissionDialog;
        assertNotNull(dialog);
        assertFalse(dialog.allowClose);
        // Back does not close the dialog, and it is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
