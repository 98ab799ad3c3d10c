package com.zallezo.gdpr;

/** The views of the GDPR module's dialog and consent screen. */
public final class GdprViewIds {
    public static final int title = R.id.title;
    public static final int content = R.id.content;
    public static final int cancel = R.id.cancel;
    public static final int confirm = R.id.confirm;
}
