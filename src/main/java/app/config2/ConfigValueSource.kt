package app.config2

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import app.analytics.EventLogger
import app.delegate.ReadOnlyDelegate
import com.bumptech.glide.load.engine.bitmap_recycle.b_2
import com.bumptech.glide.load.resource.bitmap.d0_2
import com.bumptech.glide.load.resource.bitmap.e0_2
import com.ralretia.wifi.MyApp
import com.ralretia.wifi.util.AppPrefsState
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzagz
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahf
import com.google.android.gms.internal.measurement.zzaic
import com.google.android.gms.measurement.internal.m_2
import com.google.android.gms.measurement.internal.zzfy
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.reflect.KProperty

class ConfigValueSource(val kind: Int) : ReadOnlyDelegate, b_2, e0_2, EventLogger, m_2 {
    /**
     * Delegated property read: the value is the Long stored under the property's name in the
     * private "ExitReminder" preferences, or 0 when absent.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        val flag = AppPrefsState.flag
        val prefs = MyApp.instance.getSharedPreferences("ExitReminder", 0)
        return prefs.getLong(property.name, 0L)
    }

    override fun logEvent(bundle: Bundle?) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    @Throws(IOException::class)
    override fun e(mediaExtractor: MediaExtractor, data: Any?) {
        // data must be a ByteBuffer, otherwise the cast throws ClassCastException.
        mediaExtractor.setDataSource(d0_2(data as ByteBuffer))
    }

    override fun g(mediaMetadataRetriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ByteBuffer, otherwise the cast throws ClassCastException.
        mediaMetadataRetriever.setDataSource(d0_2(data as ByteBuffer))
    }

    override fun h() {
    }

    // Reads the measurement setting selected by kind; unknown kinds fall through to the default branch.
    override fun zza(): Any? {
        // Kinds 9 to 28 each have a branch; any other kind, such as 29, reads the else branch.
        // Branches ending in toInt() narrow a Long, so values outside the Int range wrap.
        when (this.kind) {
            9 -> {
                // Kinds 9, 11 and 22 read their own holders rather than zzags.
                return (zzagy.b.a.get() as zzagz).zzb()
            }
            10 -> {
                val flags = zzfy.a
                return zzags.b.get().zzb()
            }
            11 -> {
                val flags = zzfy.a
                return (zzahe.b.a.get() as zzahf).zzb()
            }
            12 -> {
                val flags = zzfy.a
                return zzags.b.get().A().toInt()
            }
            13 -> {
                val flags = zzfy.a
                return zzags.b.get().zzp()
            }
            14 -> {
                val flags = zzfy.a
                return zzags.b.get().zzC()
            }
            15 -> {
                val flags = zzfy.a
                return zzags.b.get().o().toInt()
            }
            16 -> {
                val flags = zzfy.a
                return zzags.b.get().zzT()
            }
            17 -> {
                val flags = zzfy.a
                return zzags.b.get().m()
            }
            18 -> {
                val flags = zzfy.a
                return zzags.b.get().zzi()
            }
            19 -> {
                val flags = zzfy.a
                return zzags.b.get().zzH()
            }
            20 -> {
                val flags = zzfy.a
                return zzags.b.get().C().toInt()
            }
            21 -> {
                val flags = zzfy.a
                return zzags.b.get().zzv().toInt()
            }
            22 -> {
                val flags = zzfy.a
                return zzaic.b.get().zzf()
            }
            23 -> {
                val flags = zzfy.a
                return zzaic.b.get().zzd().toInt()
            }
            24 -> {
                val flags = zzfy.a
                return zzags.b.get().zzs().toInt()
            }
            25 -> {
                val flags = zzfy.a
                return zzags.b.get().y().toInt()
            }
            26 -> {
                val flags = zzfy.a
                return zzags.b.get().f()
            }
            27 -> {
                val flags = zzfy.a
                return zzags.b.get().zzay()
            }
            28 -> {
                val flags = zzfy.a
                return zzags.b.get().a()
            }
            else -> {
                val flags = zzfy.a
                return zzags.b.get().zzx().toInt()
            }
        }
    }

    override fun a(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        // A null config throws NullPointerException instead of choosing a default.
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun b(bitmap: Bitmap) {
        // After recycle the bitmap can no longer be drawn or read.
        bitmap.recycle()
    }

    override fun c(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun d(level: Int) {
    }

    companion object {
        var current: ConfigValueSource? = null
        /**
         * Each shared instance has a fixed kind, so its reads always take the same branch of zza;
         * kind 29 has no branch of its own.
         */
        val booleanSetting: ConfigValueSource = ConfigValueSource(9)
        val intSettingB: ConfigValueSource = ConfigValueSource(12)
        val intSettingC: ConfigValueSource = ConfigValueSource(13)
        val intSettingD: ConfigValueSource = ConfigValueSource(14)
        val intSettingE: ConfigValueSource = ConfigValueSource(20)
        val intSettingF: ConfigValueSource = ConfigValueSource(21)
        val intSettingG: ConfigValueSource = ConfigValueSource(23)
        val intSettingH: ConfigValueSource = ConfigValueSource(24)
        val intSettingI: ConfigValueSource = ConfigValueSource(25)
        val intSettingJ: ConfigValueSource = ConfigValueSource(29)
        val listSettingA: ConfigValueSource = ConfigValueSource(22)
        val longSettingA: ConfigValueSource = ConfigValueSource(10)
        val longSettingB: ConfigValueSource = ConfigValueSource(15)
        val longSettingC: ConfigValueSource = ConfigValueSource(17)
        val longSettingD: ConfigValueSource = ConfigValueSource(18)
        val stringSettingA: ConfigValueSource = ConfigValueSource(11)
        val stringSettingB: ConfigValueSource = ConfigValueSource(16)
        val stringSettingC: ConfigValueSource = ConfigValueSource(19)
        val stringSettingD: ConfigValueSource = ConfigValueSource(26)
        val stringSettingE: ConfigValueSource = ConfigValueSource(27)
        val stringSettingF: ConfigValueSource = ConfigValueSource(28)
    }
}
