/*
 * Exposes DEFAULT_VALUE, set to 0 by the static initializer when the class first loads.
 */
package com.ralretia.wifi.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    }
}
