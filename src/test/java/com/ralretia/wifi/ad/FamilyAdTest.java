package com.ralretia.wifi.ad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.library.ad.data.net.response.AdConfigInfo;
import com.ralretia.wifi.ad.family.BaseNqFamilyAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p6.AdManager;

@RunWith(RobolectricTestRunner.class)
public class FamilyAdTest {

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
