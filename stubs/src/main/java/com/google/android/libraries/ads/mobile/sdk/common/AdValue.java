// Stand-in for AdMob next-gen AdValue (the revenue of a paid event; the stand-in never earns any, so it reports none).
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdValue {
}
