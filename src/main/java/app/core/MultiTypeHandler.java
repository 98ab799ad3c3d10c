/*
 * Implements several unrelated callback interfaces plus helpers, and each method casts the shared
 * payload to the one kind of object it needs. That may be a BillingTask, a separator string, an
 * 8-byte ByteBuffer, a CountDownLatch, an ad holder, a String array, a wrapped MainActivity or a
 * reflective Type. Only toString reads type, so the other methods rely on the caller having built
 * the instance with the matching payload. The latch callbacks let success, failure and cancel all
 * release the same waiter.
 */
package app.core;


import com.android.billingclient.api.Purchase;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.ralretia.wifi.module.main.BillingResultRunnable;
import com.ralretia.wifi.module.main.MainActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import app.billing.BillingTask;
import app.billing.MembershipStore;
import app.versioning.ObjectWrapper;
import ads.BannerAdHolder;
import ads.RewardedInterstitialHolder;

// The meaning of payload depends on type, which each constructor fixes.
public class MultiTypeHandler implements
        OnUserEarnedRewardListener, PAGBannerAdInteractionListener, com.android.billingclient.api.m_2,
        OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int type;
    public Object payload;

    public MultiTypeHandler(Object obj, int type) {
        this.type = type;
        this.payload = obj;
    }

    public MultiTypeHandler(String value) {
        super();
        this.type = 4;
        // Throws NullPointerException for a null value before anything is stored.
        value.getClass();
        this.payload = value;
    }

    public MultiTypeHandler(MultiTypeHandler other) {
        super();
        this.type = 4;
        // The other handler's payload must be a String, or the cast throws ClassCastException.
        this.payload = (String) other.payload;
    }

    /**
     * Leaves payload null, so it must be assigned before any payload-reading method runs.
     */
    public MultiTypeHandler(int i, boolean b) {
        super();
        type = i;
    }

    /**
     * Acts only when billingResult is non-null and its field a is 0, and a null or empty list then
     * just clears membership. Otherwise membership is cleared first, and each purchase whose a()
     * is 1 and is marked unacknowledged gets a request carrying its token. That request is sent
     * through the client on the BillingTask's connection. A null client makes the method return at
     * once, leaving later purchases untouched.
     */
    public void acknowledgePurchases(com.android.billingclient.api.g billingResult, List list) {
        if (billingResult != null && billingResult.a == 0) {
            if (list != null && !list.isEmpty()) {
                MembershipStore.setMember(false);
                for (Purchase next : (List<Purchase>) list) {
                    if (next.a() == 1) {
                        JSONObject obj = next.c;
                        // A missing acknowledged key defaults to true, so such purchases are
                        // skipped.
                        if (!obj.optBoolean("acknowledged", true)) {
                            // Prefers the token key and falls back to purchaseToken when token is
                            // absent.
                            String token = obj.optString("token", obj.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2(0);
                            params.b = token;
                            com.android.billingclient.api.d client = (com.android.billingclient.api.d) ((BillingTask) this.payload).connection.c;
                            if (client == null) {
                                return;
                            } else {
                                client.a(params, new com.google.android.gms.measurement.internal.n_2(13));
                            }
                        }
                    }
                }
                return;
            }
            MembershipStore.setMember(false);
        }
    }

    /**
     * Writes the first element, then the separator payload before each further one. For example,
     * a, b, c with ", " gives "a, b, c". An empty iterator appends nothing.
     */
    public void appendJoined(StringBuilder sb, Iterator it) {
        try {
            if (it.hasNext()) {
                ((Appendable) sb).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) ((String) this.payload));
                    ((Appendable) sb).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException, so this branch is treated as impossible.
            throw new AssertionError(e);
        }
    }

    /**
     * Feeds keyBytes, then the value as 8 big-endian bytes, into the digest; 1L adds seven zero
     * bytes and then 01. The lock stops concurrent callers sharing this buffer from interleaving
     * the rewind and the write.
     */
    public void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        Long value = (Long) obj;
        messageDigest.update(keyBytes);
        synchronized (((ByteBuffer) this.payload)) {
            ((Buffer) ((ByteBuffer) this.payload)).position(0);
            messageDigest.update(((ByteBuffer) this.payload).putLong(value.longValue()).array());
        }
    }

    /**
     * Switches to the UI thread of the MainActivity held in the ObjectWrapper, passing this
     * handler and the results to BillingResultRunnable.
     */
    @Override
    public void h(com.android.billingclient.api.g billingResult, ArrayList arrayList) {
        ((MainActivity) ((ObjectWrapper) this.payload).value).runOnUiThread(new BillingResultRunnable(this, billingResult, arrayList));
    }

    /**
     * With the count of 1 set by the type-19 constructor, the first outcome releases waiters and
     * later countDowns have no further effect.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Null elements are rejected, CharSequences pass through unchanged, and anything else is
     * converted with toString.
     */
    public CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 11:
                StringBuilder sb = new StringBuilder();
                String[] values = (String[]) this.payload;
                // The payload alternates names and values, and an odd trailing name is dropped.
                // For example, {"A","1","B","2"} renders as A: 1 and B: 2, each on its own line.
                int length = values.length / 2;
                for (int i = 0; i < length; i++) {
                    int i2 = i * 2;
                    String str = null;
                    sb.append((i2 < 0 || i2 >= values.length) ? null : values[i2]);
                    sb.append(": ");
                    int i3 = i2 + 1;
                    if (i3 >= 0 && i3 < values.length) {
                        str = values[i3];
                    }
                    sb.append(str);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Type 19 gets a fresh single-count latch for the task listeners; every other type gets the
     * 8-byte buffer used by update.
     */
    public MultiTypeHandler(int i) {
        this.type = i;
        switch (i) {
            case 19:
                this.payload = new CountDownLatch(1);
                return;
            default:
                this.payload = ByteBuffer.allocate(8);
                return;
        }
    }

    public String join(Iterable iterable) {
        Iterator it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        appendJoined(sb, it);
        return sb.toString();
    }

    @Override
    public void onAdClicked() {
        // Each banner callback forwards to the holder's listener with its placement and a fixed
        // second argument of 0.
        BannerAdHolder bannerAdHolder = (BannerAdHolder) this.payload;
        bannerAdHolder.listener.onAdClicked(bannerAdHolder.placement, 0);
    }

    @Override
    public void onAdDismissed() {
        BannerAdHolder bannerAdHolder = (BannerAdHolder) this.payload;
        bannerAdHolder.listener.onAdDismissed(bannerAdHolder.placement, 0);
    }

    @Override
    public void onAdShowed() {
        BannerAdHolder bannerAdHolder = (BannerAdHolder) this.payload;
        bannerAdHolder.listener.onAdShowed(bannerAdHolder.placement, 0);
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedInterstitialHolder rewardedInterstitialHolder = (RewardedInterstitialHolder) this.payload;
        // Clears the stored ad before onRewarded runs.
        rewardedInterstitialHolder.ad = null;
        rewardedInterstitialHolder.listener.onRewarded(rewardedInterstitialHolder.placement);
    }

    /**
     * Builds an empty EnumMap keyed by the first type argument; a Type for EnumMap<Color, String>
     * yields new EnumMap(Color.class). A raw type, or a non-Class argument, throws
     * JsonIOException.
     */
    public Object o() {
        Type type = (Type) this.payload;
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return new EnumMap((Class) argument);
            }
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }
}
