package flags;

/**
 * Remote-config switches held for this run: exitAdEnabled is "Exit" (set when MainActivity's
 * remote-config fetch completes, TaggedHandler kind 17), the switch of the exit ad.
 */
public final class RemoteFlags {
    public static boolean exitAdEnabled;
}
