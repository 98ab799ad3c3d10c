/*
 * Keeps a list of TypeConverterEntry objects and answers which target classes a resource class can
 * reach. A class is reached either directly by subtyping or through an entry whose from and to
 * classes fit. The lookup holds the instance lock for its whole run.
 */
package app.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import transcode.TypeConverterEntry;

public final class TypeRegistry {
    public final ArrayList entries;

    /**
     * Every value of i, 2 or any other, yields an empty list.
     */
    public TypeRegistry(int i) {
        switch (i) {
            case 2:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    /**
     * List order follows the set's iteration order. The result is a plain ArrayList, so it stays
     * modifiable despite the unmodifiable wrapper.
     */
    public TypeRegistry(HashSet set) {
        ArrayList copy = new ArrayList(set);
        this.entries = new ArrayList(Collections.unmodifiableList(copy));
    }

    // Collects the target classes reachable from resourceClass, without duplicates.
    public synchronized ArrayList findMatching(Class resourceClass, Class targetClass) {
        ArrayList matches;
        boolean handles;
        matches = new ArrayList();
        // A direct fit short-circuits. For resourceClass String and targetClass Object, the result
        // is just [Object] and no entry is consulted.
        if (targetClass.isAssignableFrom(resourceClass)) {
            matches.add(targetClass);
        } else {
            Iterator it = this.entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                TypeConverterEntry entry = (TypeConverterEntry) it.next();
                Class fromClass = entry.fromClass;
                boolean alreadyAdded = false;
                // An entry qualifies only when its fromClass accepts resourceClass and its toClass
                // is targetClass or a subtype of it.
                if (!fromClass.isAssignableFrom(resourceClass)) {
                    handles = false;
                } else {
                    handles = false;
                    if (targetClass.isAssignableFrom(entry.toClass)) {
                        handles = true;
                    }
                }
                if (handles) {
                    Class toClass = entry.toClass;
                    // A linear scan by equals keeps the first occurrence, so two entries that
                    // convert to the same class add it once, in first-seen order.
                    Iterator matchIt = matches.iterator();
                    while (true) {
                        if (matchIt.hasNext()) {
                            if (!((Class) matchIt.next()).equals(toClass)) {
                                continue;
                            } else {
                                alreadyAdded = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!alreadyAdded) {
                        matches.add(toClass);
                    }
                }
            }
        }
        return matches;
    }
}
