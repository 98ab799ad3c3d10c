/*
 * Serves at once as billing listener, Gson ObjectConstructor, reward listener and PAG interstitial
 * listener. Each instance pairs an int type with one untyped value, and each callback casts value
 * to what it needs. Billing calls need an activity, construct needs a Class or a String, and the
 * ad callbacks need a ShowTracker. The reward needs a RewardedHolder and updateDigest needs the
 * type 6 ByteBuffer. A value of the wrong kind throws ClassCastException.
 */
package app.versioning;

import app.core.MultiTypeHandler;

import app.adcallback.ActionRunnable;
import app.billing.BillingListener;
import app.billing.BillingTask;

import holder.AdHolder;
import adshow.ShowTracker;

import ads.RewardedHolder;

import android.os.SystemClock;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.setting.SettingsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.bz;
import com.google.android.gms.internal.play_billing.x_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.library.ad.utils.SharedPre;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Shared callback object; the type chosen at construction selects what each callback does
public final class ObjectWrapper
        implements BillingListener, ObjectConstructor,
        OnUserEarnedRewardListener, PAGInterstitialAdInteractionListener
{
    public static volatile ObjectWrapper sInstance;

    public final int type;

    public Object value;

    public ObjectWrapper(int type)
    {
        this.type = type;

        // Type 3 leaves value null, 5 stores a HashMap, 6 a four-byte ByteBuffer for updateDigest,
        // and any other type a HashSet.
        switch (type)
        {
            case 3:
                break;

            case 5:
                value = new HashMap();
                new HashMap();
                break;

            case 6:
                value = ByteBuffer.allocate(4);
                break;

            default:
                value = new HashSet();
        }
    }

    public ObjectWrapper(Object value, int type)
    {
        this.type = type;
        this.value = value;
    }

    /**
     * With a non-null val, feeds bytes and then the integer's four big-endian bytes into the
     * digest, so val 1 adds 00 00 00 01; a null val adds nothing at all.
     */
    public void updateDigest(byte[] bytes, Object val, MessageDigest messageDigest)
    {
        Integer num = (Integer) val;

        if (num != null)
        {
            messageDigest.update(bytes);

            ByteBuffer payload = (ByteBuffer)value;

            synchronized (payload)
            {
                ((Buffer)payload).position(0);
                messageDigest.update(payload.putInt(num.intValue()).array());
            }
        }
    }

    @Override
    public void onPurchasesLoaded(ArrayList list)
    {
        // Type 1 stores the first b() entry of the first purchase as the SettingsActivity's
        // subscriptionSku and needs a non-empty list; any other type runs ActionRunnable(6) on the
        // MainActivity's UI thread.
        switch (type)
        {
            case 1:
                String str = (String) ((Purchase)list.get(0)).b().get(0);
                ((SettingsActivity)value).subscriptionSku = str;
                break;

            default:
                ActionRunnable runnable = new ActionRunnable(6);
                ((MainActivity)value).runOnUiThread(runnable);
                break;
        }
    }

    @Override
    public void onBillingReady()
    {
        // Type 1 wraps the SettingsActivity's gdprForm in a BillingTask with 1 and passes that
        // task to the form's n.
        switch (type)
        {
            case 1:
                bz gdprForm = ((SettingsActivity)value).gdprForm;

                BillingTask task = new BillingTask(gdprForm, 1);

                gdprForm.n(task);
                break;

            default:
                MainActivity activity = (MainActivity)value;
                bz adLoader = activity.adLoader;

                // Without an adLoader nothing happens. The message step below also needs a live
                // activity, but the product query runs even when the activity is finishing or
                // destroyed.
                if (adLoader != null)
                {
                    if (!activity.isFinishing() && !activity.isDestroyed())
                    {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);

                        HashSet hashSet = new HashSet();

                        hashSet.add(2);

                        ObjectWrapper listener = new ObjectWrapper(analytics, 12);

                        // The in-app message categories to show (2: transactional).
                        ((d)adLoader.c).f(activity, hashSet, listener);
                    }

                    List products = Arrays.asList("subs_wifi_one_month", "subs_wifi_three_months", "subs_wifi_one_yearly");
                    bz adLoaderRef = activity.adLoader;

                    MultiTypeHandler handler = new MultiTypeHandler(this, 14);
                    x_2 queryTask = new x_2(adLoaderRef, 24, handler, products);

                    adLoaderRef.n(queryTask);
                }
                break;
            }
    }

    @Override
    public Object construct()
    {
        switch (type)
        {
            // Allocates the Class in value through UnsafeAllocator, so no constructor runs; any
            // failure is rethrown as a RuntimeException naming the class.
            case 9:
                Class<?> originalRawType = (Class<?>) value;
                try
                {
                    return UnsafeAllocator.INSTANCE.newInstance(originalRawType);
                } catch (Exception e1)
                {
                    throw new RuntimeException("Unable to create instance of " + originalRawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e1);
                }

            // Every type but 9 throws, using value as the message, so value must be a String here.
            default:
                throw new JsonIOException((String) value);
       }
    }

    /**
     * The ShowTracker is read through its AdHolder type to reach adListener and adInfo; clicks and
     * dismissals both report 0 as the second argument.
     */
    @Override
    public void onAdClicked()
    {
        AdHolder tracker = (ShowTracker)value;

        tracker.adListener.onClick(tracker.adInfo, 0);
    }

    @Override
    public void onAdDismissed()
    {
        AdHolder tracker = (ShowTracker)value;

        tracker.adListener.onClose(tracker.adInfo, 0);
    }

    @Override
    public void onAdShowed()
    {
        ShowTracker tracker = (ShowTracker)value;

        if (tracker.adInfo != null)
        {
            SharedPre sharedPre = SharedPre.instance();
            StringBuilder keyBuilder = new StringBuilder("key_place_frequency_");
            keyBuilder.append(tracker.adInfo.getPlaceId());

            // Stores elapsedRealtime under a per-place key, e.g. key_place_frequency_X for place
            // id X, before the listener and the tracker's onShown are told.
            sharedPre.saveLong(keyBuilder.toString(), SystemClock.elapsedRealtime());
            tracker.adListener.onShow(tracker.adInfo, 0);
            tracker.onShown();
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem item)
    {
        // Only the holder's ad info reaches onReward; the RewardItem is not passed on.
        RewardedHolder holder = (RewardedHolder)value;
        holder.adListener.onReward(holder.adInfo);
    }
}
