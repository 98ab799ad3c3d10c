package app.listener;

/**
 * A party to a ForceStopHelper run (ForceStopHelper.listeners).
 */
public interface StopListener {
}
