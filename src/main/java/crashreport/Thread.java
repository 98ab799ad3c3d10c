/*
 * Immutable value type for a thread: its name, importance and list of frames. Equality and hashing
 * include the whole frames list, so two threads are equal only when their frames are equal in the
 * same order.
 */
package crashreport;

import java.util.List;

public final class Thread {
    public final String name;
    public final int importance;
    public final List frames;

    /**
     * The parameters are ordered importance, frames, name, unlike the field order.
     */
    public Thread(int importance, List frames, String name) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Thread) {
            Thread thread = (Thread) obj;
            if (this.name.equals(thread.name) && this.importance == thread.importance && this.frames.equals(thread.frames)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Relies on List.hashCode, so changing the list's contents changes the thread's hash.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
