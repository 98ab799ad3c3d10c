package p6;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.ralretia.wifi.R;

/**
 * The ad library's context: the application, the app id and channel it reports to the ad server,
 * the remote-config defaults, and the layouts MAX native ads are drawn in. The current activity
 * comes from the app's own holder.
 */
public final class ActivityHolder {
    public static Context context;
    public static String channel;
    public static long versionCode;
    public static int configDefaultsRes;
    public static MaxNativeAdViewBinder nativeLayout1 =
            new MaxNativeAdViewBinder.Builder(R.layout.ad_native_view).setTitleTextViewId(R.id.ad_headline).build();
    public static MaxNativeAdViewBinder nativeLayout2 = nativeLayout1;

    public static Context getContext() {
        return context != null ? context : core.ActivityHolder.getContext();
    }

    public static Activity getActivity() {
        return core.ActivityHolder.getActivity();
    }
}
