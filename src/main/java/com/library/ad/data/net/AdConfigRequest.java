/*
 * Fetches the ad config with a Volley GET request. The body is decoded with the charset from the
 * response headers (UTF-8 when none is given) and parsed by Gson into AdConfigInfo. The listener
 * hears about the result twice: onResponseParsed during parsing, then onResponse on delivery.
 */
package com.library.ad.data.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.library.ad.data.net.response.AdConfigInfo;

import java.nio.charset.Charset;

import crashreport.PermissionCheck;

/**
 * GET of the ad config: the JSON answer is parsed into AdConfigInfo and handed to the listener.
 */
public class AdConfigRequest extends Request<AdConfigInfo> {
    private final PermissionCheck listener;

    public AdConfigRequest(String url, PermissionCheck listener) {
        super(Method.GET, url, listener);
        this.listener = listener;
        // Volley does not cache the answer, so each fetch goes to the server.
        setShouldCache(false);
        // 10000 ms timeout, one retry, backoff multiplier 1, so the retry also waits 10000 ms.
        setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
    }

    @Override
    protected Response<AdConfigInfo> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            AdConfigInfo info = new Gson().fromJson(json, AdConfigInfo.class);
            // A null parse result becomes a ParseError, and the listener is not told.
            if (info == null) return Response.error(new ParseError());
            // Runs on Volley's parsing thread, before deliverResponse.
            listener.onResponseParsed(info);
            // A null cache entry, so nothing is stored for reuse.
            return Response.success(info, null);
        } catch (RuntimeException e) {
            // Gson syntax errors and an unsupported charset name both end up here as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(AdConfigInfo response) {
        // Volley's default delivery runs this on the main thread.
        listener.onResponse(response);
    }
}
