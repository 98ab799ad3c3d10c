/*
 * Int aliases of the module's R.layout ids.
 */
package com.zallezo.gdpr;

/** The GDPR module's layouts. */
public final class GdprLayoutIds {
    public static final int dialog_gdpr = R.layout.dialog_gdpr;
    public static final int gdpr_privacy = R.layout.gdpr_privacy;
}
