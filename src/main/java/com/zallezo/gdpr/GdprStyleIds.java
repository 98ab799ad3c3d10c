package com.zallezo.gdpr;

/** The GDPR module's styles. */
public final class GdprStyleIds {
    public static final int Custom_Dialog = R.style.Custom_Dialog;
}
