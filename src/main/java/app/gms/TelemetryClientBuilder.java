/*
 * Builds a Google Play services API client for telemetry logging. It casts the options argument to
 * TelemetryLoggingOptions and passes it, with the context, looper, client settings and both
 * connection listeners, to a new zap.
 */
package app.gms;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client a(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NotRequiredOptions notRequiredOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // An options object of any other NotRequiredOptions type makes this cast throw
        // ClassCastException, while null passes through.
        TelemetryLoggingOptions telemetryLoggingOptions = (TelemetryLoggingOptions) notRequiredOptions;
        return new zap(context, looper, clientSettings, telemetryLoggingOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
