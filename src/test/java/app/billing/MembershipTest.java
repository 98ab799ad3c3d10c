/*
 * Robolectric tests of the member flag in MembershipStore. Before each test a package named
 * com.android.vending is installed in the shadow package manager. After each test the test
 * purchases and the member flag are reset through static calls, so neither carries into the next
 * test. dailyCheck runs one purchase check. The tests then read the flag, the stored check time
 * and the activity that the settings screen's subscription button starts.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d;
import com.ralretia.wifi.R;
import com.ralretia.wifi.module.setting.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.reminder.AppEventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    /**
     * A purchase record for the one-month subscription product, in purchase state 0 and not
     * acknowledged. The test pairs it with a signature string that is expected not to verify.
     */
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

    /**
     * Removing CHECK_PURCHASE_TIME first means a positive value read afterwards was written by
     * this run. Idling the main looper then delivers whatever the check posted, before the caller
     * asserts.
     */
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
    public void aPurchaseWhoseSignatureDoesNotVerifyLeavesTheUserANonMember() throws Exception {
        d.setTestPurchases(new Purchase(MONTHLY, "c2lnbmF0dXJl"));

        // The daily check (MultiTypeHandler.acknowledgePurchases) only ever clears membership.
        dailyCheck();
        assertFalse(MembershipStore.isMember());

        // The billing manager (bz) checks the purchase's signature against the app's key.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling runs the screen's posted start-up work, so the assertion sees the flag after that
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MembershipStore.isMember());
        settings.findViewById(R.id.manage_subscription).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click is read back from the shadow's record of started activities; its data must be
        // the Play Store subscriptions page.
        assertEquals("https://play.google.com/store/account/subscriptions",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
