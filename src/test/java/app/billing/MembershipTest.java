package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d;
import com.ralretia.wifi.R;
import com.ralretia.wifi.boostbilling.WifiBillingActivityTest;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.setting.SettingsActivity;
import com.ralretia.wifi.module.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ui.reminder.AppEventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    private static final String MONTHLY =
            "{\"productId\":\"subs_wifi_one_month\",\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":false}";

    @Before
    public void playStoreInstalled() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    @After
    public void noPurchases() {
        d.setTestPurchases();
        MembershipStore.setMember(false);
    }

    private static void dailyCheck() {
        MembershipStore.prefs.edit().remove("CHECK_PURCHASE_TIME").commit();
        ((Runnable) new AppEventDispatcher(8).delegate).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNothingBoughtTheUserIsNoMember() {
        dailyCheck();

        assertFalse(MembershipStore.isMember());
        assertTrue(MembershipStore.prefs.getLong("CHECK_PURCHASE_TIME", 0L) > 0L);
    }

    @Test
    public void aHeldSubscriptionMakesTheUserAMemberAtTheCheckWhomSplashAndExitShowNoAd() throws Exception {
        d.setTestPurchases(new Purchase(MONTHLY, "signature"));

        dailyCheck();
        assertTrue(MembershipStore.isMember());

        // Offline, so that nothing but membership keeps the ads away; members tick on within 3 s.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.ad_container)).getChildCount());

        ActivityController<MainActivity> controller = WifiBillingActivityTest.mainScreen();
        MainActivity main = controller.get();
        main.lastCreateTime = 0L;
        Dialog before = ShadowDialog.getLatestDialog();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertSame(before, ShadowDialog.getLatestDialog());
        controller.pause().stop().destroy();
    }

    @Test
    public void settingsAcknowledgesTheSubscriptionAndItsManageLinkCarriesTheSku() throws Exception {
        Purchase purchase = new Purchase(MONTHLY, "signature");
        d.setTestPurchases(purchase);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MembershipStore.isMember());
        assertTrue(purchase.c.optBoolean("acknowledged"));
        settings.findViewById(R.id.manage_subscription).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/account/subscriptions?sku=subs_wifi_one_month&package=com.ralretia.wifi",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
