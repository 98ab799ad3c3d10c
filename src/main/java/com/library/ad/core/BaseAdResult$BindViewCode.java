package com.library.ad.core;

/**
 * Why a loaded ad could not be shown.
 */
public enum BaseAdResult$BindViewCode {
    NULL_AD_RESOURCE,
    FAIL_NO_NET
}
