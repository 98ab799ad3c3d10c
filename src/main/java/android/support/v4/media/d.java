/*
 * Builds a platform MediaBrowser for a service component. It records the context and prepares a
 * hints bundle carrying a client version. It links the callback back to this object, then passes
 * the callback's stored platform object and the bundle to the MediaBrowser constructor.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.collection.ArrayMap;

import app.network.ConnectivityTracker;

public class d implements b_2 {
    public final MediaBrowser b;
    public final Bundle c;
    public final a_2 d = new a_2(this);
    public final Context a;
    public final ArrayMap e = new ArrayMap();
    public MediaSessionCompat$Token h;
    public Messenger g;
    public ConnectivityTracker f;

    public d(Context context, ComponentName serviceComponent, c callback) {
        this.a = context;
        Bundle bundle = new Bundle();
        c = bundle;
        // The same Bundle object is kept in field c and passed to MediaBrowser below as its root
        // hints.
        bundle.putInt("extra_client_version", 1);
        callback.setInternalConnectionCallback(this);
        this.b = new MediaBrowser(context, serviceComponent, (MediaBrowser.ConnectionCallback) callback.mConnectionCallbackObj, bundle);
    }
}
