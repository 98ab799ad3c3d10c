// Stand-in for AdMob next-gen AppOpenAdEventCallback: the app-open ad's events (AdEventCallback's).
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

public interface AppOpenAdEventCallback extends AdEventCallback {
}
