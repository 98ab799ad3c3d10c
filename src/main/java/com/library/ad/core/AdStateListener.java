/*
 * Receives start, success and failure notices for a whole queue request.
 */
package com.library.ad.core;

public interface AdStateListener {
    void onFail(AdInfo adInfo);
    void onStart();
    void onSuccess(AdInfo adInfo);
}
