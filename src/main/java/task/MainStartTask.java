package task;

import java.util.ArrayList;

import com.library.ad.core.AdQueue;

/**
 * The ad queues running for one activity; released when it is destroyed.
 */
public final class MainStartTask {
    public final ArrayList queues = new ArrayList();

    /** Drops each queue's container and listeners, so no ad lands on a destroyed screen. */
    public void release() {
        for (Object item : queues) {
            AdQueue queue = (AdQueue) item;
            queue.containerRef = null;
            queue.startListeners.clear();
            queue.listeners.clear();
        }
        queues.clear();
    }
}
