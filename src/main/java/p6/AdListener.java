package p6;

/**
 * Hears the ad config manager's state: what 3 is the config load, ok whether it succeeded.
 */
public interface AdListener {
    void dispatch(int what, boolean ok);
}
