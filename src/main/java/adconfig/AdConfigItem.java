package adconfig;

/**
 * One self-ad entry of the stored config, "name@shownState@clickState".
 */
public final class AdConfigItem {
    public String name;
    public int shownState;
    public int clickState;

    /** Null when the text is not of that form. */
    public static AdConfigItem parse(String text) {
        String[] parts = text == null ? new String[0] : text.split("@");
        if (parts.length != 3) return null;
        AdConfigItem item = new AdConfigItem();
        try {
            item.name = parts[0];
            item.shownState = Integer.parseInt(parts[1]);
            item.clickState = Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
        return item;
    }

    @Override
    public String toString() {
        return name + '@' + shownState + '@' + clickState;
    }
}
