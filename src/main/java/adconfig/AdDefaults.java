package adconfig;

/**
 * The apps the self ad promotes (one or two, index-aligned with flags) and whether each is shown
 * again at once on a config reset.
 */
public final class AdDefaults {
    public static final String[] names = {"com.lxyd.stk", "com.netqin.mm"};
    public static final boolean[] flags = {false, false};
}
