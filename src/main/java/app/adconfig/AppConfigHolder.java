package app.adconfig;

/**
 * The one GDPR init task, added once to the remote-config listeners.
 */
public final class AppConfigHolder {
    public static final GdprInitTask initTask = new GdprInitTask();
}
