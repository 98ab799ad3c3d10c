package u6;

/**
 * The place-config registry under its other name.
 */
public final class ConnectivityTracker {
    public static app.adconfig.ConnectivityTracker getInstance() {
        return app.adconfig.ConnectivityTracker.instance();
    }
}
