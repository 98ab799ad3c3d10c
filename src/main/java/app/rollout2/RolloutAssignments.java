/*
 * Keeps rollout assignments capped at maxEntries, with every access synchronized on the instance.
 */
package app.rollout2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignments {
    public int maxEntries;
    public ArrayList assignments;

    // Gets a list of rollout assignments.
    public synchronized List getAssignments() {
        // The result is a copy, so later setAssignments calls do not change a list already handed
        // out.
        return Collections.unmodifiableList(new ArrayList(this.assignments));
    }

    /**
     * Clears the stored list first, then keeps only the first maxEntries items of the input; with
     * 12 items and maxEntries 10 it keeps items 0 to 9 and logs Ignored 2 entries.
     */
    public synchronized boolean setAssignments(List list) {
        this.assignments.clear();
        if (list.size() <= this.maxEntries) {
            return this.assignments.addAll(list);
        }
        int size = list.size() - this.maxEntries;
        Log.w("FirebaseCrashlytics", "Ignored " + size + " entries when adding rollout assignments. Maximum allowable: " + this.maxEntries, null);
        List kept = list.subList(0, this.maxEntries);
        return this.assignments.addAll(kept);
    }
}
