package app.adcallback;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.arch.core.util.Function;

import com.applovin.impl.h5_2;
import com.applovin.impl.k3;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u3_2;
import com.applovin.impl.y2_2;
import com.ralretia.wifi.module.splash.SplashActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.common.w_2;

import components.InstanceFactory;
import mapping.ValueMapper;
import supplier.ValueSupplier;

import java.util.concurrent.ScheduledExecutorService;

/**
 * One callback class for several interfaces; {@code mode} selects the
 * behaviour of each call.
 */
public final class MultiTypeCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, ValueMapper, Function, com.applovin.impl.sdk.l_2.d, s3_2.b_2, ValueSupplier, InstanceFactory, SuccessContinuation {
    /**
     * Selects the behaviour inside each method; a value that a method's switch does not list falls
     * to that method's default branch.
     */
    public final int mode;

    public MultiTypeCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public Object a(Object obj) {
        // A non-Long argument throws ClassCastException here.
        Long value = (Long) obj;
        return u3_2.b(value);
    }

    @Override
    public String a(ContentResolver resolver, String name) {
        // Mode 9 reads Settings.System, 10 reads Settings.Secure and any other mode reads
        // Settings.Global.
        switch (this.mode) {
            case 9:
                return Settings.System.getString(resolver, name);
            case 10:
                return Settings.Secure.getString(resolver, name);
            default:
                return Settings.Global.getString(resolver, name);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Mode 1 returns the array unchanged; every other mode casts to h5_2, so an argument of
        // another type throws ClassCastException. Unlisted modes, such as 9 or 13, use y2_2.x.
        switch (this.mode) {
            case 1:
                return (byte[]) obj;
            case 2:
                return k3.h((h5_2) obj);
            case 3:
                return com.applovin.impl.sdk.ad.b_2.J((h5_2) obj);
            case 4:
                return com.applovin.impl.sdk.ad.b_2.t((h5_2) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b_2.z((h5_2) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b_2.N((h5_2) obj);
            case 7:
                return com.applovin.impl.sdk.ad.b_2.D((h5_2) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b_2.u((h5_2) obj);
            case 12:
                return AppLovinNativeAdImpl.t((h5_2) obj);
            case 14:
                return y2_2.t((h5_2) obj);
            case 15:
                return y2_2.u((h5_2) obj);
            case 16:
                return y2_2.y((h5_2) obj);
            case 17:
                return y2_2.v((h5_2) obj);
            default:
                return y2_2.x((h5_2) obj);
        }
    }

    @Override
    public Object getExecutor(w_2 container) {
        // Modes 24 to 26 each pick one of three ExecutorsRegistrar executors; any other mode gets
        // the UI executor.
        switch (this.mode) {
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                return UiExecutor.INSTANCE;
        }
    }

    @Override
    public Object get() {
        boolean needsGainmapDecodeWorkaround;
        // Only API 34 is probed; every other level reports false without allocating a bitmap.
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // Copying a 1x1 bitmap to HARDWARE returns null when a hardware bitmap can't be made;
            // that null is the signal read below.
            Bitmap hwBmp = bitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source is no longer needed; only the copy is checked from here on.
            bitmap.recycle();
            needsGainmapDecodeWorkaround = hwBmp == null;
            // Level 2 is Log.VERBOSE, the same level as the Log.v call below.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsGainmapDecodeWorkaround);
            }
            if (hwBmp != null) {
                hwBmp.recycle();
            }
        } else {
            needsGainmapDecodeWorkaround = false;
        }
        return needsGainmapDecodeWorkaround;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        int i = SplashActivity.DEFAULT_STATE;
    }

    @Override
    public Task then(Object obj) {
        // Every mode yields a task that is already complete with a null result.
        switch (this.mode) {
            case 28:
                return Tasks.forResult(null);
            default:
                return Tasks.forResult(null);
        }
    }
}
