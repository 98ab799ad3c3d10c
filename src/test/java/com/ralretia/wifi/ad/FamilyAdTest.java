package com.ralretia.wifi.ad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdPlacement;
import com.google.gson.Gson;
import com.library.ad.data.net.response.AdConfigInfo;
import com.ralretia.wifi.ad.family.BaseNqFamilyAdView;
import com.ralretia.wifi.module.main.MainActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import p6.AdManager;

@RunWith(RobolectricTestRunner.class)
public class FamilyAdTest {

    /**
     * The config that the ad config server serves (stubs/adserver/ad_config.json), as the app fetches
     * it, on a device that has been up for longer than its place frequencies (minutes of
     * elapsedRealtime since a place last showed, 0 when it never did).
     */
    public static void serveAdConfig() throws IOException {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        AdManager.getInstance().config = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/adserver/ad_config.json")), StandardCharsets.UTF_8), AdConfigInfo.class);
    }

    @After
    public void noAdConfig() {
        AdManager.getInstance().config = null;
    }

    @Test
    public void offlineTheDetectResultFallsBackToTheFamilyAdOverACachedNetworkAd() throws IOException {
        serveAdConfig();
        MainActivityTest.network(ConnectivityManager.TYPE_WIFI);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdPlacement("3").preload();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AdPlacement.hasCache("3"));
        MainActivityTest.network(-1);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        AdHelper.showDetectResultAd(container, "main_detect");
        shadowOf(Looper.getMainLooper()).idle();

        // The cached AdMob native cannot show offline; the family ad can.
        assertTrue(container.getChildAt(0) instanceof BaseNqFamilyAdView);
    }

    @Test
    public void offlineTheBoostResultFallsBackToTheFamilyAd() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The boost result's placement serves an AdMob native, which cannot load offline.
        AdManager.getInstance().config = new Gson().fromJson("{\"result\":true,\"placeList\":[{\"placeId\":\"4\","
                + "\"show\":true,\"frequency\":0,\"strategy\":0,\"adList\":[{\"source\":\"AM\",\"adType\":1,"
                + "\"unitId\":\"am-boost-native\",\"priority\":10,\"timeout\":5000}]}]}", AdConfigInfo.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        AdHelper.showBoostResultAd(container, AdHelper.BoostResultType.BOOST_RESULT_MAIN, true);
        shadowOf(Looper.getMainLooper()).idle();

        // The family ad needs no network.
        assertTrue(container.getChildAt(0) instanceof BaseNqFamilyAdView);
    }
}
