/*
 * Groups unrelated jobs on one object whose delegate decides which methods can run: each method
 * casts delegate to the one type it needs, so it works only on an instance built with that type.
 * The getInstance singleton uses task type 0 and so holds the ActionRunnable for the Wi-Fi
 * reminder check; type 10 holds the vendor table for getDeviceVendor; a ByteBuffer backs n and
 * skip; ad holders receive the listener callbacks; a remote config object receives onComplete.
 */
package ui.reminder;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.BundleHelper;

import app.adcallback.ActionRunnable;
import app.adcallback.TaskRunnable;

import app.settings.SettingsPrefs;

import ads.AppOpenHolder;
import ads.RewardedHolder;
import holder.AdHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.module.reminder.WifiReminderActivity;
import com.ralretia.wifi.util.DelayedTaskRunner;
import com.ralretia.wifi.util.NotificationHelper;
import com.ralretia.wifi.util.PrefsUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableMap;

import com.library.ad.core.AdFrequencyManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

import logging.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AppEventDispatcher implements OnCompleteListener, MaxAdListener, PAGRewardedAdInteractionListener {

	/**
	 * Volatile so the double-checked locking in getInstance never hands another thread a partly
	 * built instance.
	 */
	public static volatile AppEventDispatcher instance;
	public Object delegate;

	/**
	 * Types 6, 8, 10, 12 and 14 each get their own delegate; any other type, including the 0 used
	 * by getInstance, gets ActionRunnable(7), which showReminderIfNeeded casts to.
	 */
	public AppEventDispatcher(int taskType) {
		switch (taskType) {
			case 6:
				this.delegate = ImmutableMap.of();
				return;
			case 8:
				this.delegate = new TaskRunnable(this, 19);
				return;
			case 10:
				AssetManager assets = MyApp.instance.getAssets();
				// If opening the asset fails, properties stays null; if loading fails partway, it
				// keeps what was read. Either way the error is only printed.
				Properties properties = null;
				// The stream is closed however the load ends.
				try (InputStream open = assets.open("device_vendor.txt")) {
					properties = new Properties();
					properties.load(open);
				} catch (IOException e) {
					e.printStackTrace();
				}
				this.delegate = properties;
				return;
			case 12:
				this.delegate = new HashMap();
				return;
			case 14:
				// Capacity (int)(8 / 0.75 + 1) = 11, which at the default 0.75 load factor holds 8
				// entries before resizing.
				this.delegate = new LinkedHashMap((int) ((8 / 0.75f) + 1.0f));
				return;
			default:
				this.delegate = new ActionRunnable(7);
		}
	}

	public AppEventDispatcher(Object obj) {
		this.delegate = obj;
	}

	public AppEventDispatcher(ByteBuffer byteBuffer) {
		this.delegate = byteBuffer;
		// Sets the byte order on the caller's buffer itself, not on a copy.
		byteBuffer.order(ByteOrder.BIG_ENDIAN);
	}

	public static AppEventDispatcher getInstance() {
		if (instance == null) {
			synchronized (AppEventDispatcher.class) {
				if (instance == null) {
					instance = new AppEventDispatcher(0);
				}
			}
		}
		return instance;
	}

	/**
	 * Builds {"name": name, "parameters": {...}} with one parameter per bundle key; a null bundle
	 * value leaves its key out, because JSONObject.put with null removes the key.
	 */
	public static String buildEventJson(Bundle bundle, String name) throws JSONException {
		JSONObject event = new JSONObject();
		JSONObject parameters = new JSONObject();
		for (String key : bundle.keySet()) {
			parameters.put(key, bundle.get(key));
		}
		event.put("name", name);
		event.put("parameters", parameters);
		return event.toString();
	}

	public void showReminderIfNeeded(String wifiName) {
		// Runs before the empty-name check, so the cancel happens even when wifiName is empty.
		DelayedTaskRunner.cancel((ActionRunnable) this.delegate);
		boolean isEmpty = TextUtils.isEmpty(wifiName);
		if (!isEmpty) {
			// Stays -1 when no usable entry is found, which the check below treats as never
			// detected.
			long detectTime = -1;
			Iterator it = ((Set) PrefsUtil.get("WIFI_DETECT_TIME_DATA", LogUtil.defaultValue, LogUtil.valueType)).iterator();
			while (true) {
					if (!it.hasNext()) {
						break;
					}
					String[] split;
					String entry = (String) it.next();
					if (entry.startsWith(wifiName)) {
						// Entries have the form name,millis; one without a comma is skipped, and
						// "name," splits into one piece, so split[1] throws and that entry is
						// skipped too.
						if (!TextUtils.isEmpty(entry) && entry.contains(",")) {
							split = entry.split(",");
						} else {
							split = null;
						}
						if (split == null) {
							continue;
						}
						try {
							detectTime = Long.valueOf(split[1]);
						} catch (Exception ex) {
							continue;
						}
						break;
					}
			}
			// Remind again only when the last detection is at least 7 local days old.
			if (detectTime <= 0 || Math.abs((System.currentTimeMillis() + ((long) TimeZone.getDefault().getRawOffset())) / 86400000L - (detectTime + ((long) TimeZone.getDefault().getRawOffset())) / 86400000L) >= 7) {
				// With a raw offset of 0, a detection on day 3 (millis / 86400000) and now on day
				// 10 give a gap of 7, so the reminder opens; day 4 gives 6 and nothing happens.
				Bundle extras = BundleHelper.of("WIFI_NAME", wifiName);
				Class<WifiReminderActivity> cls = WifiReminderActivity.class;
				boolean needsOverlayCheck = true;
				// Below API 29 the overlay permission is not checked; from 29 on, without it, a
				// notification with the same activity and extras is shown instead.
				if (Build.VERSION.SDK_INT < 29) {
					needsOverlayCheck = false;
				}
				if (!needsOverlayCheck || Settings.canDrawOverlays(MyApp.instance)) {
					AdFrequencyManager.navigateTo(cls, extras);
				} else {
					NotificationHelper.showUninstallNotification(cls, extras);
				}
			}
		}
	}

	/**
	 * Needs the type-10 vendor table: aa:bb:cc:dd:ee:ff looks up AABBCC; a hit containing the
	 * apple_flag string gives the Apple label, any other hit the Android label, and an empty MAC,
	 * fewer than six digits or a miss the unknown label.
	 */
	public String getDeviceVendor(String mac) {
		String string = MyApp.instance.getString(R.string.unknown_device);
		if (TextUtils.isEmpty(mac)) {
			return string;
		}
		String replace = mac.replace(":", "");
		if (replace.length() < 6) {
			return string;
		}
		String property = ((Properties) this.delegate).getProperty(replace.substring(0, 6).toUpperCase());
		if (!TextUtils.isEmpty(property)) {
			int deviceRes = R.string.android_device;
			if (property.contains(MyApp.instance.getString(R.string.apple_flag))) {
				deviceRes = R.string.apple_device;
			}
			return MyApp.instance.getString(deviceRes);
		}
		return string;
	}

	/**
	 * Copies min(length, remaining) bytes into dst from index 0 and returns that count: with 3
	 * bytes left and length 10 it copies 3. It returns -1 when nothing is copied, including when
	 * length is 0.
	 */
	public int n(int length, byte[] dst) {
		ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
		int min = Math.min(length, byteBuffer.remaining());
		if (min == 0) {
			return -1;
		}
		byteBuffer.get(dst, 0, min);
		return min;
	}

	/**
	 * Callbacks without a MaxAd argument come from the PAG rewarded listener and cast delegate to
	 * RewardedHolder; those taking a MaxAd cast it to AppOpenHolder. Each forwards to the holder's
	 * listener with its adInfo.
	 */
	@Override
	public void onAdClicked() {
		AdHolder adHolder = (RewardedHolder) this.delegate;
		adHolder.listener.onClicked(adHolder.adInfo, 0);
	}

	@Override
	public void onAdClicked(MaxAd maxAd) {
		AdHolder adHolder = (AppOpenHolder) this.delegate;
		adHolder.listener.onClicked(adHolder.adInfo, 0);
	}

	@Override
	public void onAdDismissed() {
		AdHolder adHolder = (RewardedHolder) this.delegate;
		adHolder.listener.onClosed(adHolder.adInfo, 0);
	}

	@Override
	public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
		AdHolder adHolder = (AppOpenHolder) this.delegate;
		adHolder.listener.onShowFailed(adHolder.adInfo);
	}

	@Override
	public void onAdDisplayed(MaxAd maxAd) {
		AdHolder adHolder = (AppOpenHolder) this.delegate;
		adHolder.listener.onShown(adHolder.adInfo, 0);
	}

	@Override
	public void onAdHidden(MaxAd maxAd) {
		AdHolder adHolder = (AppOpenHolder) this.delegate;
		adHolder.listener.onClosed(adHolder.adInfo, 0);
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError maxError) {
	}

	@Override
	public void onAdLoaded(MaxAd maxAd) {
	}

	@Override
	public void onAdShowed() {
		AdHolder adHolder = (RewardedHolder) this.delegate;
		adHolder.listener.onShown(adHolder.adInfo, 0);
	}

	@Override
	public void onComplete(Task task) {
		if (task.isSuccessful()) {
			com.google.firebase.remoteconfig.e remoteConfig = (com.google.firebase.remoteconfig.e) this.delegate;
			String leftIcon = remoteConfig.f("promoteLeft_Icon");
			SharedPreferences sharedPreferences = SettingsPrefs.settingsPrefs;
			PrefsUtil.put("promoteLeft_Icon", leftIcon, sharedPreferences);
			String leftUrl = remoteConfig.f("promoteLeft_Url");
			PrefsUtil.put("promoteLeft_Url", leftUrl, sharedPreferences);
			String leftName = remoteConfig.f("promoteLeft_Name");
			PrefsUtil.put("promoteLeft_Name", leftName, sharedPreferences);
			String rightIcon = remoteConfig.f("promoteRight_Icon");
			PrefsUtil.put("promoteRight_Icon", rightIcon, sharedPreferences);
			String rightUrl = remoteConfig.f("promoteRight_Url");
			PrefsUtil.put("promoteRight_Url", rightUrl, sharedPreferences);
			String rightName = remoteConfig.f("promoteRight_Name");
			PrefsUtil.put("promoteRight_Name", rightName, sharedPreferences);
			Boolean showOpenAds = remoteConfig.c("ShowOpenAds");
			PrefsUtil.put(showOpenAds, "ShowOpenAds");
			Boolean adEnabled = remoteConfig.c("Ad");
			PrefsUtil.put(adEnabled, "Ad");
			String admobOpenAds = remoteConfig.f("AdmobOpenAds");
			PrefsUtil.put(admobOpenAds, "AdmobOpenAds");
			// Read from Openad but stored under openadm.
			String openAd = remoteConfig.f("Openad");
			PrefsUtil.put(openAd, "openadm");
			String mainRemote = remoteConfig.f("main_romote");
			PrefsUtil.put(mainRemote, "main_romote");
			String openAdsFromSdk = remoteConfig.f("OpenadsFromSDK");
			// Checked case-sensitively with true first: "true" or "true,false" store TRUE, "false"
			// stores FALSE, and "TRUE" matches neither, so the value is read again with c.
			if (openAdsFromSdk.contains("true")) {
				PrefsUtil.put(Boolean.TRUE, "OpenadsFromSDK");
			} else if (openAdsFromSdk.contains("false")) {
				PrefsUtil.put(Boolean.FALSE, "OpenadsFromSDK");
			} else {
				PrefsUtil.put(remoteConfig.c("OpenadsFromSDK"), "OpenadsFromSDK");
			}
		}
	}

	@Override
	public void onUserEarnedReward(PAGRewardItem rewardItem) {
		AdHolder adHolder = (RewardedHolder) this.delegate;
		adHolder.listener.onRewarded(adHolder.adInfo);
	}

	/**
	 * A failed reward is reported to the listener as a failed show.
	 */
	@Override
	public void onUserEarnedRewardFail(int code, String message) {
		AdHolder adHolder = (RewardedHolder) this.delegate;
		adHolder.listener.onShowFailed(adHolder.adInfo);
	}

	public long skip(long byteCount) {
		ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
		// Advances by min(remaining, byteCount) and returns that count: with 4 bytes left,
		// skip(100) moves 4 and returns 4.
		int min = (int) Math.min(byteBuffer.remaining(), byteCount);
		((Buffer) byteBuffer).position(byteBuffer.position() + min);
		return min;
	}

	public AppEventDispatcher() {
	}
}
