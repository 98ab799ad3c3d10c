// Stand-in for Smaato's NativeAdRenderer: what draws a loaded native ad (only the type is needed).
package com.smaato.sdk.nativead;

public interface NativeAdRenderer {
}
