package com.library.ad.core;

/**
 * The event listener base under its other name.
 */
public abstract class AdEventCallback extends AdEventListener2 {
}
