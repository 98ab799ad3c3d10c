// Stand-in for AppLovin MAX's MaxError: an error code and message.
package com.applovin.mediation;

public interface MaxError {
    /** The stand-in's code for a load without a network, as MAX's NO_NETWORK. */
    int NO_NETWORK = -1009;

    int getCode();

    String getMessage();
}
