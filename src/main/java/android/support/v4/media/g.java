/*
 * A single Parcelable.Creator shared by many parcelable types, where the int code fixed at
 * construction picks which class createFromParcel rebuilds and which array type newArray
 * allocates. Codes 0 to 15 each map to one class, and any other code falls to PerfSession in both
 * methods. Most cases delegate to the target's parcel constructor. The rest read fields directly,
 * so their read order must match the order in which the values were written into the parcel.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import com.ralretia.wifi.model.AppInfo;
import com.ralretia.wifi.model.DeviceInfo;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

public final class g implements Parcelable.Creator {

    /**
     * The type code is chosen once per creator instance, and both switch statements branch on it.
     */
    public final int a;

    public g(int type) {
        this.a = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (a) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1: {
                // Decodes the platform MediaDescription first; a null result leaves
                // descriptionCompat null, and that null is returned.
                Object mDescriptionObj = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat descriptionCompat = null;
                if (mDescriptionObj != null) {
                    MediaDescription description = (MediaDescription) mDescriptionObj;
                    String mediaId = description.getMediaId();
                    CharSequence title = description.getTitle();
                    CharSequence subtitle = description.getSubtitle();
                    CharSequence descriptionText = description.getDescription();
                    Bitmap iconBitmap = description.getIconBitmap();
                    Uri iconUri = description.getIconUri();
                    Bundle extras = description.getExtras();
                    Uri mediaUri;
                    // The media URI may travel inside extras under a compat key; without extras
                    // there is nothing to look up, so mediaUri stays null.
                    if (extras != null) {
                        android.support.v4.media.session.f.a(extras);
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    if (mediaUri != null) {
                        // extras holding only the media URI and the null-bundle flag stand for no extras
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                && extras.size() == 2) {
                            extras = null;
                        } else {
                            // Otherwise the two compat keys are removed, so the returned extras
                            // keep only the other entries.
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // A URI found in extras takes precedence; otherwise the description's own
                    // media URI is used, which may also be null.
                    Uri uri = mediaUri == null ? description.getMediaUri() : mediaUri;
                    descriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle,
                            descriptionText, iconBitmap, iconUri, extras, uri);
                    // Keeps the decoded platform object on the compat instance in field i.
                    descriptionCompat.i = mDescriptionObj;
                }
                return descriptionCompat;
            }
            case 2:
                return new android.support.v4.media.MediaMetadataCompat(parcel);
            case 3:
                // Reads the int before the float; swapping the two reads would misinterpret the
                // parcel data.
                return new android.support.v4.media.RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return new MediaSessionCompat$QueueItem(parcel);
            case 5: {
                android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper = new android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper();
                // The wrapper is created empty and then given the ResultReceiver decoded by the
                // platform creator.
                resultReceiverWrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
                return resultReceiverWrapper;
            }
            case 6: {
                // Reads the nested parcelable token and builds the compat token from it with a
                // null second argument.
                Parcelable mToken = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(mToken, null);
            }
            case 7: {
                android.support.v4.media.session.ParcelableVolumeInfo parcelableVolumeInfo = new android.support.v4.media.session.ParcelableVolumeInfo();
                // Fields are filled in parcel order a, c, d, e, b rather than alphabetical order,
                // so a writer must emit them in that same order.
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 8:
                return new android.support.v4.media.session.PlaybackStateCompat(parcel);
            case 9: {
                android.support.v4.os.ResultReceiver resultReceiver = new android.support.v4.os.ResultReceiver();
                // A null binder leaves callback null on the returned receiver.
                IBinder readStrongBinder = parcel.readStrongBinder();
                ipc.ReceiverCallback callback = null;
                int flags = ipc.ReceiverConstants.FLAGS;
                if (readStrongBinder != null) {
                    // If the binder belongs to this process, queryLocalInterface returns the local
                    // ReceiverCallback, which is used directly. Otherwise a proxy is built around
                    // the remote binder.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(ipc.ReceiverCallback.DESCRIPTOR);
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof ipc.ReceiverCallback)) {
                        callback = new ipc.ReceiverCallbackProxy();
                        ((ipc.ReceiverCallbackProxy) callback).remote = readStrongBinder;
                    } else {
                        callback = (ipc.ReceiverCallback) queryLocalInterface;
                    }
                }
                resultReceiver.a = callback;
                return resultReceiver;
            }
            case 10:
                return new BinderWrapper(parcel);
            case 11:
                // Two longs are read in order and passed as the Timer's two constructor arguments.
                return new Timer(parcel.readLong(), parcel.readLong());
            case 12: {
                AppInfo appInfo = new AppInfo();
                // Every AppInfo rebuilt here is flagged as restored before its fields are read.
                appInfo.restored = true;
                appInfo.packageName = parcel.readString();
                appInfo.name = parcel.readString();
                // Booleans are stored as single bytes, and any nonzero byte reads as true.
                appInfo.selected = parcel.readByte() != 0;
                appInfo.running = parcel.readByte() != 0;
                return appInfo;
            }
            case 13: {
                DeviceInfo deviceInfo = new DeviceInfo();
                // Five strings are read in the fixed order ip, mac, name, vendor, flags.
                deviceInfo.ip = parcel.readString();
                deviceInfo.mac = parcel.readString();
                deviceInfo.name = parcel.readString();
                deviceInfo.vendor = parcel.readString();
                deviceInfo.flags = parcel.readString();
                return deviceInfo;
            }
            case 14:
                return new Counter(parcel);
            case 15:
                return new Trace(parcel, false);
            default:
                // Any code other than 0 to 15, including negative ones, rebuilds a PerfSession.
                return new PerfSession(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors the mapping in createFromParcel, so for each code the array's component type
        // matches the object type produced. The size is used as given.
        switch (a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new android.support.v4.media.MediaDescriptionCompat[size];
            case 2:
                return new android.support.v4.media.MediaMetadataCompat[size];
            case 3:
                return new android.support.v4.media.RatingCompat[size];
            case 4:
                return new MediaSessionCompat$QueueItem[size];
            case 5:
                return new MediaSessionCompat$ResultReceiverWrapper[size];
            case 6:
                return new MediaSessionCompat$Token[size];
            case 7:
                return new android.support.v4.media.session.ParcelableVolumeInfo[size];
            case 8:
                return new android.support.v4.media.session.PlaybackStateCompat[size];
            case 9:
                return new android.support.v4.os.ResultReceiver[size];
            case 10:
                return new BinderWrapper[size];
            case 11:
                return new Timer[size];
            case 12:
                return new AppInfo[size];
            case 13:
                return new DeviceInfo[size];
            case 14:
                return new Counter[size];
            case 15:
                return new Trace[size];
            default:
                // The default again returns PerfSession arrays, matching the fallback above.
                return new PerfSession[size];
        }
    }
}
