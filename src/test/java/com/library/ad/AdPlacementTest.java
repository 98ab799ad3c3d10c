/*
 * Robolectric tests of AdPlacement loading and showing. setUp resets the static registries and
 * counters these tests share, then registers TestConfig for place "s". Each test parses a server
 * config, built as JSON by serverConfig, place and unit, into the AdManager singleton. It then
 * calls preload or loadAndShow and drains the main looper. Results are read from the shared
 * Listener's event words, from the "unit@failures" entries TestRequest records, from the
 * container's children or from hasCache. TestRequest fails every load on a later looper pass, so
 * the failure count at each start shows which requests a strategy issues together.
 */
package com.library.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.AdPlacement;
import com.google.gson.Gson;
import com.library.ad.core.AdEventListener2;
import com.library.ad.core.AdFrequencyManager;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdInstanceRegistry;
import com.library.ad.core.AdStateListener;
import com.library.ad.core.BaseAd;
import com.library.ad.data.net.response.AdConfigInfo;
import com.library.ad.utils.SharedPre;
import com.ralretia.wifi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adconfig.AdProviderConfig;
import app.adconfig.PlaceConfigRegistry;
import app.rpc.AdConfigBase;
import kotlin.collections.AdStatsBus;
import p6.ActivityHolder;
import p6.AdManager;

/**
 * The ad library's jobs, on the stand-in networks: preload and show from the cache, the place
 * frequency, the strategies' request order, the request timeout, offline loads and rotation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPlacementTest {
    private Activity activity;
    private final Listener listener = new Listener();

    /**
     * JUnit makes a new test object for each test, but the frequency records, ad registry, stats
     * bus and TestRequest lists are static or singletons, so they are cleared here. Otherwise a
     * cache or count from one test would show up in the next.
     */
    @Before
    public void setUp() {
        // Sets the holder's context before any placement is built, since code in the library reads
        // its context from there.
        ActivityHolder.context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        core.ActivityHolder.currentActivity = new WeakReference<>(activity);
        AdFrequencyManager.getInstance().records.clear();
        AdInstanceRegistry.instance.adsByKey.clear();
        AdStatsBus.release();
        TestRequest.starts.clear();
        TestRequest.failures = 0;
        // Place "s" must have a request class for source "T" before the strategy and rotation
        // tests load it; other places use the app's own registrations.
        PlaceConfigRegistry.instance().register(new TestConfig("s"));
    }

    /** The server config: placements of one unit kind each. */
    private static void serverConfig(String places) {
        // Each call replaces the whole config, so a test sees only the placements it passes. Gson
        // fills AdConfigInfo from the placeList array.
        AdManager.getInstance().config = new Gson().fromJson("{\"result\":true,\"update\":21600000,\"placeList\":["
                + places + "]}", AdConfigInfo.class);
    }

    private static String place(String id, int strategy, long frequency, String units) {
        return "{\"placeId\":\"" + id + "\",\"show\":true,\"frequency\":" + frequency + ",\"strategy\":" + strategy
                + ",\"adList\":[" + units + "]}";
    }

    /**
     * Every unit gets the same cacheTime and cacheShowTime; only source, adType, unitId, priority
     * and timeout vary per test.
     */
    private static String unit(String source, int adType, String unitId, int priority, int timeout) {
        return "{\"source\":\"" + source + "\",\"adType\":" + adType + ",\"unitId\":\"" + unitId + "\",\"priority\":"
                + priority + ",\"timeout\":" + timeout + ",\"cacheTime\":3600000,\"cacheShowTime\":1}";
    }

    /**
     * Builds count units of source "T", adType 3 and timeout 0, listed from the highest id down.
     * For example, 3 gives u3 at priority 30, then u2 at 20, then u1 at 10.
     */
    private static String testUnits(int count) {
        List<String> units = new ArrayList<>();
        for (int i = count; i >= 1; i--) units.add(unit("T", 3, "u" + i, i * 10, 0));
        return String.join(",", units);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void placementPreloadsThenShowsFromTheCache() {
        serverConfig(place("9", 0, 0, unit("AM", 2, "am-banner", 10, 5000)));
        // This loader is thrown away; the later loader still finds the cache because hasCache and
        // the cache are looked up by place id, not by instance.
        new AdPlacement("9").preload();
        idle();
        assertTrue(AdPlacement.hasCache("9"));

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdPlacement loader = new AdPlacement("9");
        loader.adEventListener = listener;
        loader.requestListener = listener;
        loader.loadAndShow(container);
        idle();

        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(Arrays.asList("start", "show", "success"), listener.events);
        // One show per cached ad: it is used up.
        assertFalse(AdPlacement.hasCache("9"));
    }

    @Test
    public void aPlacementSwitchedOffShowsNothing() {
        // The same placement with its show field flipped to false by text replacement.
        serverConfig(place("9", 0, 0, unit("AM", 2, "am-banner", 10, 5000)).replace("\"show\":true", "\"show\":false"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new AdPlacement("9").loadAndShow(container);
        idle();

        assertEquals(0, container.getChildCount());
        assertFalse(AdPlacement.hasCache("9"));
    }

    @Test
    public void frequencyBlocksASecondShowInsideItsWindow() {
        // The window is measured on elapsedRealtime, which starts near 0 here: move past one
        // window so that the first show is allowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        serverConfig(place("12", 0, 5, unit("ALV", 3, "alv-interstitial", 10, 5000)));
        AdPlacement first = new AdPlacement("12");
        first.adEventListener = listener;
        first.loadAndShow(new FrameLayout(activity));
        idle();
        assertEquals(Arrays.asList("show"), listener.events);

        // The second loader reports only requests, so its fail lands after the first loader's show
        // in the one shared list.
        AdPlacement second = new AdPlacement("12");
        second.requestListener = listener;
        second.loadAndShow(new FrameLayout(activity));
        idle();
        assertEquals(Arrays.asList("show", "fail"), listener.events);
    }

    /**
     * "uN@k" means unit uN started after k failures. Strategy 0 runs one unit at a time. Strategy
     * 1 starts all seven at once. Strategy 2 starts one, then the other six after its failure.
     * Strategy 3 starts two, then five after both fail. Strategy 4 starts three, then three after
     * 3 failures, then the last after 6.
     */
    @Test
    public void eachStrategyOrdersItsRequestsAsWritten() {
        Map<Integer, List<String>> expected = new HashMap<>();
        expected.put(0, Arrays.asList("u7@0", "u6@1", "u5@2", "u4@3", "u3@4", "u2@5", "u1@6"));
        expected.put(1, Arrays.asList("u7@0", "u6@0", "u5@0", "u4@0", "u3@0", "u2@0", "u1@0"));
        expected.put(2, Arrays.asList("u7@0", "u6@1", "u5@1", "u4@1", "u3@1", "u2@1", "u1@1"));
        expected.put(3, Arrays.asList("u7@0", "u6@0", "u5@2", "u4@2", "u3@2", "u2@2", "u1@2"));
        expected.put(4, Arrays.asList("u7@0", "u6@0", "u5@0", "u4@3", "u3@3", "u2@3", "u1@6"));
        // setUp runs once per test, so each strategy pass clears the counters and events itself.
        for (int strategy = 0; strategy <= 4; strategy++) {
            TestRequest.starts.clear();
            TestRequest.failures = 0;
            listener.events.clear();
            serverConfig(place("s", strategy, 0, testUnits(7)));
            AdPlacement loader = new AdPlacement("s");
            loader.requestListener = listener;
            loader.preload();
            idle();
            assertEquals("strategy " + strategy, expected.get(strategy), TestRequest.starts);
            assertEquals("strategy " + strategy, "fail", listener.events.get(listener.events.size() - 1));
        }
    }

    @Test
    public void eachStrategyFailsWhenNoUnitMakesARequest() {
        // A source the app has no request class for builds no request.
        for (int strategy = 0; strategy <= 5; strategy++) {
            listener.events.clear();
            // Source "X" is absent from TestConfig's request map, so no request can be built.
            // Every strategy, including 5, must still end in fail rather than stay silent.
            serverConfig(place("s", strategy, 0, unit("X", 3, "x-interstitial", 10, 0)));
            AdPlacement loader = new AdPlacement("s");
            loader.requestListener = listener;
            loader.preload();
            idle();
            assertEquals("strategy " + strategy, "fail", listener.events.get(listener.events.size() - 1));
        }
    }

    @Test
    public void aPangleNativeReportsItsShowAndClick() {
        PAGSdk.init(activity, null, null);
        // Registered in addition to TestConfig, after the Pangle SDK init above. The native shown
        // at place "4" must then report a show, and a click on its creative button.
        PlaceConfigRegistry.instance().register(new AdProviderConfig(1));
        serverConfig(place("4", 0, 0, unit("CSJ", 1, "csj-native", 10, 5000)));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdPlacement loader = new AdPlacement("4");
        loader.adEventListener = listener;
        loader.loadAndShow(container);
        idle();

        container.findViewById(R.id.creative_btn).performClick();
        assertEquals(Arrays.asList("show", "click"), listener.events);
    }

    /**
     * The unit's timeout is 2000 ms, counted from preload. At 1999 ms no fail has been reported,
     * and the single extra millisecond reaches it. The timed-out request leaves no cache behind.
     */
    @Test
    public void timeoutFailsARequest() {
        // Without an activity the MAX interstitial cannot load and never answers.
        core.ActivityHolder.currentActivity = null;
        serverConfig(place("12", 0, 0, unit("ALV", 3, "alv-interstitial", 10, 2000)));
        AdPlacement loader = new AdPlacement("12");
        loader.requestListener = listener;
        loader.preload();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(listener.events.contains("fail"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("fail", listener.events.get(listener.events.size() - 1));
        assertFalse(AdPlacement.hasCache("12"));
    }

    @Test
    public void offlineLoadFails() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means the connectivity service reports no network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        serverConfig(place("9", 0, 0, unit("AM", 2, "am-banner", 10, 5000)));
        AdPlacement loader = new AdPlacement("9");
        loader.requestListener = listener;
        loader.preload();
        idle();
        assertEquals(Arrays.asList("start", "fail"), listener.events);
        assertFalse(AdPlacement.hasCache("9"));
        boolean offlineEvent = false;
        // Succeeds if any recorded stats event's text contains that code pair.
        for (Object event : AdStatsBus.events) offlineEvent |= event.toString().contains("203, 20300");
        assertTrue(offlineEvent);
    }

    /**
     * The stored last unit for place "s" is u2, and testUnits(3) lists u3, u2, u1. Strategy 5
     * therefore starts after u2 with u1, then wraps to u3, then u2. It runs them one at a time,
     * which the counts 0, 1 and 2 show.
     */
    @Test
    public void rotationStartsAfterTheLastShownUnit() {
        SharedPre.instance().saveString("key_last_s", "u2");
        serverConfig(place("s", 5, 0, testUnits(3)));
        new AdPlacement("s").preload();
        idle();
        assertEquals(Arrays.asList("u1@0", "u3@1", "u2@2"), TestRequest.starts);
    }

    /** Registers TestRequest for source "T", interstitial, at a place. */
    static final class TestConfig extends AdConfigBase {
        final String placeId;

        TestConfig(String placeId) {
            this.placeId = placeId;
        }

        @Override public String getPlaceId() { return placeId; }

        /**
         * The map is raw-typed to match the overridden signature; putRequest maps source "T" with
         * adType 3 to TestRequest.
         */
        @Override
        public HashMap getRequestMap() {
            HashMap requests = new HashMap();
            AdConfigBase.putRequest(requests, "T", 3, TestRequest.class);
            return requests;
        }

        @Override public Map getViewMap() { return null; }
    }

    /** A network that answers every load with "no fill" a moment later; records each start. */
    public static final class TestRequest extends BaseAd {
        /**
         * Static so that every instance the library builds writes to one list the tests can read;
         * setUp and the strategy loop clear it.
         */
        static final List<String> starts = new ArrayList<>();
        static int failures;

        public TestRequest(String unitId) {
            super("T", unitId);
        }

        /**
         * The start is recorded before the failure is posted. Loads started in the same looper
         * pass therefore all see the same failure count, and the next pass then increments it once
         * per load.
         */
        @Override
        public boolean performLoad(int loadType) {
            // Each start notes how many failures came before it.
            starts.add(getUnitId() + "@" + failures);
            new Handler(Looper.getMainLooper()).post(() -> {
                failures++;
                reportFailure("no fill", "network_failure");
            });
            return true;
        }
    }

    /**
     * Implements both listener types, so one object can serve as a loader's adEventListener and
     * requestListener. The events of both arrive in one ordered list.
     */
    static final class Listener extends AdEventListener2 implements AdStateListener {
        final List<String> events = new ArrayList<>();

        @Override public void onStart() { events.add("start"); }
        @Override public void onSuccess(AdInfo adInfo) { events.add("success"); }
        @Override public void onFail(AdInfo adInfo) { events.add("fail"); }
        @Override public void onShow(AdInfo info, int code) { events.add("show"); }
        @Override public void onClick(AdInfo info, int code) { events.add("click"); }
        @Override public void onClose(AdInfo info, int code) { events.add("close"); }
    }
}
