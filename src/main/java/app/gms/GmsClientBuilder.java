/*
 * Builds a Google Play services API client by forwarding the context, looper, client settings and
 * both connection listeners to a new zah, together with the constant 39.
 */
package app.gms;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

public final class GmsClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast requires obj to be a NoOptions or null. Any other options object throws
        // ClassCastException here.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        return new zah(context, looper, 39, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
