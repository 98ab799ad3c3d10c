// Stand-in for Smaato's Interstitial: a loaded interstitial (only the type is needed; nothing loads Smaato ads).
package com.smaato.sdk.interstitial;

public abstract class Interstitial {
}
