/*
 * Holds a single shared map of ads, keyed by ad key.
 */
package com.library.ad.core;

import java.util.HashMap;

public final class AdInstanceRegistry {
    public static final AdInstanceRegistry instance = new AdInstanceRegistry();
    public final HashMap adsByKey = new HashMap();
}
