package com.library.ad.data.net;

import com.android.volley.VolleyError;

/** A request that was not sent because the device is offline. */
public class NoNetError extends VolleyError {
    public NoNetError() {
        super("no network");
    }
}
