/*
 * Serves several unrelated roles, chosen by the constructor and recorded in kind, with the fields
 * source, enabled, head and tail reinterpreted for each role. Kind 0 tracks a FileStore, kind 2
 * backs the interface method c, kind 3 follows spatializer state, kind 4 builds a toString through
 * the put methods, kind 5 is a disk-cache editor used by getOutputFile and commit, and kind 6
 * pairs a replacement with a dispose listener. Each method casts the fields for one kind, so
 * calling it on another kind throws ClassCastException.
 */
package app.rollout2;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.r_2;
import com.google.android.gms.internal.ads.i4_2;
import com.google.android.gms.internal.ads.l00;
import com.google.android.gms.internal.ads.m00;
import com.google.android.gms.internal.ads.p00;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.zzaaa;
import com.google.android.gms.internal.ads.zzaaj;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzcj;
import com.google.android.gms.internal.ads.zzgvj;
import com.google.android.gms.internal.ads.zzgvm;
import com.google.android.gms.internal.ads.zzzu;
import com.google.common.base.w_2;
import com.google.common.reflect.x_2;

import disk.CacheEntry;
import disk.DiskCache;
import listeners.ResourceListener;
import persistence.FileStore;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class ParameterBag implements zzaaa {
    public final int kind;
    public Object source;
    public boolean enabled;
    public Object head;
    public Object tail;

    public ParameterBag() {
        kind = 1;
    }

    /**
     * The BoundedStore is built with 8192 when the flag is set and 1024 otherwise, and it starts
     * unmarked; tail starts as an AtomicReference holding null.
     */
    public ParameterBag(FileStore store, boolean _boolean) {
        kind = 0;
        head = store;
        tail = new AtomicReference<>(null);
        enabled = _boolean;
        BoundedStore entries = new BoundedStore(_boolean ? 8192 : 1024);
        source = new AtomicMarkableReference<>(entries, false);
    }

    public ParameterBag(Context context, zzaaj zzaaj, Boolean disabled) {
        kind = 3;
        AudioManager manager;
        if (context == null) {
            manager = null;
        } else {
            manager = zzcj.a(context);
        }
        // A listener is registered only when an AudioManager exists and disabled is null or false,
        // and enabled then starts true if the immersive audio level is nonzero. The Handler binds
        // to the calling thread's Looper, so a thread without a Looper makes requireNonNull throw.
        if (manager != null && (disabled == null || !disabled)) {
            Spatializer spatializer = manager.getSpatializer();
            source = spatializer;
            this.enabled = spatializer.getImmersiveAudioLevel() != 0;
            p00 listener = new p00(this, zzaaj);
            head = listener;
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            tail = handler;
            spatializer.addOnSpatializerStateChangedListener(new i4_2(2, handler), listener);
        } else {
            source = null;
            this.enabled = false;
            this.tail = null;
            this.head = null;
        }
    }

    public ParameterBag(DiskCache cache, CacheEntry entry) {
        kind = 5;
        head = cache;
        source = entry;
        // tail holds one flag per cache value only when the entry is not yet readable; for a
        // readable entry it stays null.
        tail = entry.readable ? null : new boolean[cache.valueCount];
    }

    public ParameterBag(r_2 replacement, ResourceListener dispose) {
        kind = 6;
        head = new w4_2(this, 5);
        this.tail = replacement;
        this.source = dispose;
    }

    public ParameterBag(zzaaj zzaaj, zzzu zzzu, boolean _boolean, int[] intArray) {
        kind = 2;
        this.source = zzaaj;
        this.tail = zzzu;
        this.enabled = _boolean;
        this.head = intArray;
    }

    public ParameterBag(String name) {
        kind = 4;
        // head and tail start on the same empty sentinel node; tail stays there as the start of
        // the chain while head moves to each newly appended node.
        head = this.tail = new x_2();
        this.enabled = false;
        this.source = name;
    }

    public void commit() throws IOException {
        DiskCache.completeEdit((DiskCache) head, this, false);
    }

    public void putInt(int value, String key) {
        putString(key, String.valueOf(value));
    }

    @Override
    public zzgvm c(int groupIndex, zzbg group, int[] formatSupport) {
        zzzu parameters;
        m00 selector = new m00((zzaaj) this.source, parameters = (zzzu) this.tail);
        int adaptiveSupport = ((int[]) this.head)[groupIndex];
        int staticValue = zzgvm.zzd;
        zzgvj builder = new zzgvj();
        // One l00 is added for each index from 0 to group.a - 1, each taking its own formatSupport
        // entry, so formatSupport needs at least group.a values and head must have an element at
        // groupIndex.
        for (int i = 0; i < group.a; ++i) {
            builder.c(new l00(groupIndex, group, i, parameters, formatSupport[i], this.enabled, selector));
        }
        return builder.g();
    }

    /**
     * Appends after head and advances head, so toString prints entries in insertion order; this
     * node is a plain x_2, which toString skips when its value is null and enabled is true.
     */
    public void putObject(Object value, String key) {
        x_2 holder = new x_2();
        ((x_2) head).d = holder;
        head = holder;
        holder.b = value;
        holder.c_3 = key;
    }

    public void putDouble(String key, double d) {
        putString(key, String.valueOf(d));
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    /**
     * The numeric and boolean put methods route here through String.valueOf; nodes created here
     * are w_2 instances, which toString prints even with a null value while omission is on.
     */
    public void putString(String key, String value) {
        x_2 holder = new w_2();
        ((x_2) head).d = holder;
        head = holder;
        holder.b = value;
        holder.c_3 = key;
    }

    public File getOutputFile() {
        File file;
        synchronized ((DiskCache) this.head) {
            CacheEntry entry = (CacheEntry) this.source;
            // Only the editor currently registered on the entry may get its file, otherwise
            // IllegalStateException is thrown; for an unreadable entry flag 0 in tail is set, and
            // the cache directory is created while the cache lock is held.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.tail)[0] = true;
            }
            file = entry.files[0];
            ((DiskCache) this.head).directory.mkdirs();
        }
        return file;
    }

    @Override
    public String toString() {
        // Kind 4 walks from the node after the sentinel. For example, putString("a","1") then
        // putObject(null,"b") gives name{a=1} when enabled is true and name{a=1, b=null} when it
        // is false. Array values go through deepToString with the outer brackets trimmed. Other
        // kinds use Object.toString.
        switch (this.kind) {
            case 4: {
                boolean omitNullValues = this.enabled;
                StringBuilder result = new StringBuilder(32);
                result.append((String) this.source).append('{');
                String separator = "";
                x_2 str;
                for (str = (x_2) ((x_2) this.tail).d;
                     str != null;
                     str = (x_2) str.d) {
                    Object value = str.b;
                    if ((str instanceof w_2) || value != null || !omitNullValues) {
                        result.append(separator);
                        separator = ", ";
                        String name = (String) str.c_3;
                        if (name != null) {
                            result.append(name).append('=');
                        }
                        if (value != null && value.getClass().isArray()) {
                            Object[] array = new Object[]{value};
                            String arrayString = Arrays.deepToString(array);
                            result.append(arrayString, 1, arrayString.length() - 1);
                        } else {
                            result.append(value);
                        }
                    }
                }
                return result.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
