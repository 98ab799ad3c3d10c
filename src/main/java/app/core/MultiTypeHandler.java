package app.core;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.bytedance.sdk.component.Og.pA.DX;
import com.bytedance.sdk.component.Og.pA.KZx;
import com.bytedance.sdk.component.Og.pA.Og_2;
import com.bytedance.sdk.component.Og.pA.oX;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.ralretia.wifi.module.main.BillingResultRunnable;
import com.ralretia.wifi.module.main.MainActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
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

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.BillingTask;
import app.billing.MembershipStore;
import app.registry.RegistryEntry;
import app.versioning.ObjectWrapper;
import ads.BannerAdHolder;
import ads.RewardedInterstitialHolder;
import connector.ServiceListener;
import display.DisplayController;
import display.MessageDisplay;
import download.FileCache;
import encoding.JsonEncoderConfig;
import encoding.JsonEncoderContext;
import events.EventSink;
import loader.AssetFetcherFactory;
import loader.AssetResourceLoader;
import loader.DefaultFactory;
import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import options.KeyUpdater;
import v4.DebugLog;
import v4.TimerListener;

// The meaning of payload depends on type, which each constructor fixes.
public class MultiTypeHandler implements ServiceListener, KeyUpdater, SuccessContinuation, com.google.gson.internal.j_2,
        OnUserEarnedRewardListener, PAGBannerAdInteractionListener, KZx, com.android.billingclient.api.m_2, LoaderFactory,
        AssetFetcherFactory, TimerListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * Fixed by the constructor; toString and build choose their behaviour from it, and it tells
     * which payload cast is valid.
     */
    public final int type;
    public Object payload;

    /**
     * The caller must pair the type with a payload of the matching kind, because every method
     * casts payload without checking.
     */
    public MultiTypeHandler(Object obj, int type) {
        this.type = type;
        this.payload = obj;
    }

    /**
     * Type 4 holds the separator used by join and appendJoined. The getClass call throws
     * NullPointerException on a null value before anything is stored.
     */
    public MultiTypeHandler(String value) {
        super();
        this.type = 4;
        value.getClass();
        this.payload = value;
    }

    /**
     * Copies the separator of another handler. It throws ClassCastException if that handler's
     * payload is not a String.
     */
    public MultiTypeHandler(MultiTypeHandler other) {
        super();
        this.type = 4;
        this.payload = (String) other.payload;
    }

    /**
     * Type 5 is used by then(). The String argument is ignored.
     */
    public MultiTypeHandler(com.google.firebase.crashlytics.internal.common.j_2 taskCompletionSource, String s) {
        super();
        type = 5;
        payload = taskCompletionSource;
    }

    /**
     * Type 11 stores a new array copied from registryEntry.values, so later changes to the list
     * are not seen. Even indexes are read as names and odd indexes as values by toString.
     */
    public MultiTypeHandler(RegistryEntry registryEntry) {
        super();
        type = 11;
        ArrayList arrayList = registryEntry.values;
        payload = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * The payload stays null and the boolean is ignored, so only methods that never touch payload
     * may be called.
     */
    public MultiTypeHandler(int i, boolean b) {
        super();
        type = i;
    }

    /**
     * Does nothing unless billingResult is non-null and billingResult.a is 0. Any such result
     * clears membership before the purchases are examined, whether the list is empty or not.
     */
    public void acknowledgePurchases(com.android.billingclient.api.g billingResult, List list) {
        if (billingResult != null && billingResult.a == 0) {
            if (list != null && !list.isEmpty()) {
                MembershipStore.setMember(false);
                for (Purchase next : (List<Purchase>) list) {
                    if (next.a() == 1) {
                        JSONObject obj = next.c;
                        // A purchase with no "acknowledged" key counts as acknowledged, because
                        // the default is true.
                        if (!obj.optBoolean("acknowledged", true)) {
                            // Falls back to the "purchaseToken" key when "token" is absent.
                            String token = obj.optString("token", obj.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2(0);
                            params.b = token;
                            com.android.billingclient.api.d client = (com.android.billingclient.api.d) ((BillingTask) this.payload).connection.client;
                            // A null client returns from the whole method, so the remaining
                            // purchases in the list are not processed.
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
     * The separator goes only between elements: [a, b, c] gives "a,b,c" with "," as separator. An
     * empty iterator appends nothing, and a null element throws.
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
            // A StringBuilder does not throw IOException, so reaching this line means an invariant
            // was broken.
            throw new AssertionError(e);
        }
    }

    @Override
    public void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        Long value = (Long) obj;
        messageDigest.update(keyBytes);
        synchronized (((ByteBuffer) this.payload)) {
            ((Buffer) ((ByteBuffer) this.payload)).position(0);
            messageDigest.update(((ByteBuffer) this.payload).putLong(value.longValue()).array());
        }
    }

    @Override
    public void onMessage(int i, Bundle bundle) {
        // Only message code 2 is forwarded; every other code is ignored.
        if (i == 2) {
            ((EventSink) this.payload).onNext(bundle.getString("events"));
        }
    }

    @Override
    public void h(com.android.billingclient.api.g billingResult, ArrayList arrayList) {
        ((MainActivity) ((ObjectWrapper) this.payload).value).runOnUiThread(new BillingResultRunnable(this, billingResult, arrayList));
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.crashlytics.internal.settings.a_2 settings = (com.google.firebase.crashlytics.internal.settings.a_2) obj;
        // Null settings give an already finished task holding null, so the chain goes on without
        // sending reports.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        Task[] tasks = new Task[2];
        com.google.firebase.crashlytics.internal.common.j_2 crashTask = (com.google.firebase.crashlytics.internal.common.j_2) this.payload;
        tasks[0] = com.google.firebase.crashlytics.internal.common.l_2.a(crashTask.e);
        com.google.firebase.crashlytics.internal.common.l_2 controller = crashTask.e;
        tasks[1] = controller.m.n(null, controller.e_3.a);
        // The combined task completes only after both tasks have finished.
        return Tasks.whenAll(tasks);
    }

    public com.google.firebase.crashlytics.internal.settings.a_2 parseSettings(JSONObject json) throws JSONException {
        // getInt throws JSONException when "settings_version" is missing or is not numeric.
        int i = json.getInt("settings_version");
        com.google.firebase.crashlytics.internal.settings.c transform;
        // Only version 3 gets its dedicated transform. Every other version is logged and falls
        // back to the default transform.
        if (i != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            transform = new com.google.android.gms.measurement.internal.p_2(8);
        } else {
            transform = new com.google.android.gms.measurement.internal.q_2(8);
        }
        return transform.h((com.google.android.gms.measurement.internal.o_2) this.payload, json);
    }

    public CharSequence toCharSequence(Object obj) {
        // A null element throws here. Other non-CharSequence objects are converted through
        // toString.
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 11:
                StringBuilder sb = new StringBuilder();
                String[] values = (String[]) this.payload;
                // Integer division drops an unpaired last entry: 5 strings give 2 "name: value"
                // lines.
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

    public MultiTypeHandler(int i) {
        this.type = i;
        // Type 19 makes the latch used by the task listeners. Any other type makes the 8-byte
        // buffer used by update.
        switch (i) {
            case 19:
                this.payload = new CountDownLatch(1);
                return;
            default:
                this.payload = ByteBuffer.allocate(8);
                return;
        }
    }

    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.payload;
            JsonEncoderContext context = new JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.add(obj);
            context.finish();
            context.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public String join(Iterable iterable) {
        Iterator it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        appendJoined(sb, it);
        return sb.toString();
    }

    @Override
    public void onAdClicked() {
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
    public void onFinish() {
        MessageDisplay messageDisplay = (MessageDisplay) this.payload;
        DisplayController controller = messageDisplay.controller;
        // The impression is reported only while a message is current and callbacks are registered.
        if (controller.currentMessage != null && controller.callbacks != null) {
            DebugLog.log("Impression timer onFinish for: " + ((String) messageDisplay.controller.currentMessage.metadata.id));
            ((ImpressionCallback) messageDisplay.controller.callbacks).onImpression();
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedInterstitialHolder rewardedInterstitialHolder = (RewardedInterstitialHolder) this.payload;
        // The ad is cleared before the listener runs, so the listener already sees no loaded ad.
        rewardedInterstitialHolder.ad = null;
        rewardedInterstitialHolder.listener.onRewarded(rewardedInterstitialHolder.placement);
    }

    @Override
    public com.bumptech.glide.load.data.d buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.j_2(assetManager, path, 1);
    }

    @Override
    public Loader build(MultiLoaderFactory multiModelFactory) {
        switch (this.type) {
            // For type 15 the payload must be an AssetManager and this handler serves as the
            // fetcher factory. Any other type requires a Resources payload.
            case 15:
                return new AssetResourceLoader((AssetManager) payload, this);
            default:
                return new AssetResourceLoader((Resources) payload, DefaultFactory.INSTANCE);
        }
    }

    @Override
    public Object o() {
        Type type = (Type) this.payload;
        // The first type argument must be a Class. A raw EnumMap, a wildcard or a type variable
        // throws JsonIOException.
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return new EnumMap((Class) argument);
            }
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    @Override
    public void pA(Og_2 request, DX response) {
        // A null response leaves the cache marked failed with totalLength -1.
        if (response != null) {
            InputStream inputStream = null;
            oX responseBody = null;
            boolean failed = false;
            try {
                ((FileCache) this.payload).successful = response.ZZv();
                if (!((FileCache) this.payload).successful) {
                    ((FileCache) this.payload).successful = false;
                    FileCache fileCache = (FileCache) this.payload;
                    fileCache.getClass();
                    fileCache.totalLength = -1L;
                } else {
                    responseBody = response.JG();
                    if (((FileCache) this.payload).successful && responseBody != null) {
                        ((FileCache) this.payload).totalLength = responseBody.pA() + ((FileCache) this.payload).startOffset;
                        inputStream = responseBody.KZx();
                    }
                    if (inputStream != null) {
                        byte[] buffer = new byte[8192];
                        long writeOffset = ((FileCache) this.payload).startOffset;
                        int i = 0;
                        long received = 0;
                        while (true) {
                            // Reads only into the space left in the buffer, so a chunk never goes
                            // past 8192 bytes. After a flush, received being a multiple of 8192
                            // means the buffer is full.
                            int read = inputStream.read(buffer, i, 8192 - i);
                            if (read == -1) {
                                break;
                            }
                            i += read;
                            received += (long) read;
                            // Write out whenever the buffer is full or the expected end is reached.
                            boolean flush = received % 8192 == 0 || received == ((FileCache) this.payload).totalLength - ((FileCache) this.payload).startOffset;
                            long total = ((FileCache) this.payload).totalLength;
                            long start = ((FileCache) this.payload).startOffset;
                            ((FileCache) this.payload).listener.Sn();
                            ((FileCache) this.payload).listener.Wx();
                            if (flush) {
                                // Seek and write are done under the file lock so that other
                                // writers to the same file cannot interleave between them.
                                synchronized (((FileCache) this.payload).lock) {
                                    RandomAccessFile randomAccessFile = ((FileCache) this.payload).output;
                                    int intValue = Long.valueOf(writeOffset).intValue();
                                    ((FileCache) this.payload).listener.Sn();
                                    try {
                                        randomAccessFile.seek((long) intValue);
                                        randomAccessFile.write(buffer, 0, i);
                                    } catch (Throwable th) {
                                    }
                                    // Advances the file position by the bytes written and empties
                                    // the buffer for the next chunk.
                                    writeOffset += (long) i;
                                    i = 0;
                                }
                            }
                        }
                        long finalStart = ((FileCache) this.payload).startOffset;
                        long finalTotal = ((FileCache) this.payload).totalLength;
                        long expectedTotal = ((FileCache) this.payload).totalLength;
                        long expectedStart = ((FileCache) this.payload).startOffset;
                        ((FileCache) this.payload).listener.Wx();
                    }
                }
            } catch (Throwable th) {
                // Any exception during the transfer marks the cache failed with totalLength -1.
                failed = true;
            }
            try {
                if (failed) {
                    ((FileCache) this.payload).successful = false;
                    FileCache fileCache = (FileCache) this.payload;
                    fileCache.getClass();
                    fileCache.totalLength = -1L;
                }
            } finally {
                // Closes the stream, then the body, then the response. Errors while closing are
                // swallowed.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (responseBody != null) {
                        responseBody.close();
                    }
                    response.close();
                    // Completion fires only when the file on disk is exactly totalLength bytes
                    // long; a shorter file leaves the cache incomplete.
                    if (((FileCache) this.payload).successful && ((FileCache) this.payload).file.length() == ((FileCache) this.payload).totalLength) {
                        FileCache.onComplete((FileCache) this.payload);
                    }
                } catch (Throwable th) {
                }
            }
            return;
        }
        ((FileCache) this.payload).successful = false;
        FileCache fileCache = (FileCache) this.payload;
        fileCache.getClass();
        fileCache.totalLength = -1L;
    }

    @Override
    public void pA(Og_2 request, IOException iOException) {
        ((FileCache) this.payload).successful = false;
        ((FileCache) this.payload).totalLength = -1L;
    }
}
