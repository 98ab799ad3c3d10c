/*
 * Groups unrelated callbacks under one mode code. One method looks up a setting in the System,
 * Secure or Global table, chosen by mode. Another probes whether an API 34 device needs a gainmap
 * decode workaround. The consent-failure handler is empty, and the success continuation yields a
 * task already completed with null. The methods share nothing but the mode.
 */
package app.adcallback;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * One callback class for several interfaces; {@code mode} selects the
 * behaviour of each call.
 */
public final class MultiTypeCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, SuccessContinuation {
    public final int mode;

    public MultiTypeCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 9 reads the system table, mode 10 the secure table, and any other mode, 28 included,
     * the global table; the result is whatever that table lookup returns for the name.
     */
    public String a(ContentResolver resolver, String name) {
        switch (this.mode) {
            case 9:
                return Settings.System.getString(resolver, name);
            case 10:
                return Settings.Secure.getString(resolver, name);
            default:
                return Settings.Global.getString(resolver, name);
        }
    }

    public Object get() {
        boolean needsGainmapDecodeWorkaround;
        // Only API level 34 is probed; every other level returns false without allocating.
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // Copying a one-pixel alpha-only bitmap to hardware config tests whether hardware
            // bitmaps can be made; a null copy means the workaround is needed.
            Bitmap hwBmp = bitmap.copy(Bitmap.Config.HARDWARE, false);
            bitmap.recycle();
            needsGainmapDecodeWorkaround = hwBmp == null;
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsGainmapDecodeWorkaround);
            }
            // The source is recycled right after copying and the copy once checked, so the probe
            // keeps neither bitmap.
            if (hwBmp != null) {
                hwBmp.recycle();
            }
        } else {
            needsGainmapDecodeWorkaround = false;
        }
        // The boolean is autoboxed to fit the Object return type.
        return needsGainmapDecodeWorkaround;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }

    @Override
    public Task then(Object obj) {
        // Both branches return the same completed task, so neither the mode nor the input changes
        // the result.
        switch (this.mode) {
            case 28:
                return Tasks.forResult(null);
            default:
                return Tasks.forResult(null);
        }
    }
}
