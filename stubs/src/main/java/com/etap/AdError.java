// Stand-in for Batmobi/Etap's AdError: why a load failed (IAdListener.onAdFailedToLoad gets its ordinal).
package com.etap;

public enum AdError {
    NO_NETWORK,
    SERVER_ERROR,
    NO_OFFERS
}
