/*
 * Holds one shared ForceStopHelper, created when this class initializes.
 */
package app.task;

public abstract class SingletonHolder {
    public static final ForceStopHelper instance = new ForceStopHelper();
}
