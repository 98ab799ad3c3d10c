/*
 * Abstract connection callback whose constructor stores an i_2 built around an ObjectWrapper of
 * this instance. d later casts that stored object to MediaBrowser.ConnectionCallback and registers
 * itself through setInternalConnectionCallback.
 */
package android.support.v4.media;

import app.versioning.ObjectWrapper;

public abstract class c {
    final Object mConnectionCallbackObj;
    b_2 mConnectionCallbackInternal;

    public c() {
        ObjectWrapper objectWrapper = new ObjectWrapper(this, 2);
        mConnectionCallbackObj = new i_2(objectWrapper);
    }

    public void setInternalConnectionCallback(b_2 connectionCallbackInternal) {
        mConnectionCallbackInternal = connectionCallbackInternal;
    }

    public abstract void onConnected();

    public abstract void onConnectionFailed();

    public abstract void onConnectionSuspended();
}
