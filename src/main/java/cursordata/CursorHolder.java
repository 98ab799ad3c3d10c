/*
 * Mutable holder for one Cursor reference, null until assigned.
 */
package cursordata;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {
    }
}
