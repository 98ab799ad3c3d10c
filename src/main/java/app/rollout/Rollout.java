/*
 * Abstract base for rollout values; its only member is the constant DEFAULT_VERSION, set to 0.
 */
package app.rollout;

public abstract class Rollout {

    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
    }

}
