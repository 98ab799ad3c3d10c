/*
 * Builds the client object for this API. buildClient ignores the options apart from casting them
 * to NoOptions, then constructs a zaz from the context, looper, client settings, both connection
 * listeners and the constant 308.
 */
package app.module.install;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.moduleinstall.internal.zaz;

public final class ModuleClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper,
                                   ClientSettings clientSettings, Api.ApiOptions.NotRequiredOptions options,
                                   GoogleApiClient.ConnectionCallbacks listener,
                                   GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Any options object that is not NoOptions makes this cast throw ClassCastException before
        // a client is created.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        return new zaz(context, looper, 308, clientSettings, listener, onConnectionFailedListener);
    }
}
