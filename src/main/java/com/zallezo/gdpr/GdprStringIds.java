/*
 * Int aliases of the module's R.string ids; the two privacy strings are format strings that take
 * the app name.
 */
package com.zallezo.gdpr;

/** The GDPR module's texts. */
public final class GdprStringIds {
    public static final int dialog_title = R.string.dialog_title;
    public static final int dialog_content = R.string.dialog_content;
    public static final int privacy_title = R.string.gdpr_privacy_title;
    public static final int privacy_content = R.string.gdpr_privacy_content;
}
