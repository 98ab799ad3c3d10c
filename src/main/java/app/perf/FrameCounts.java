/*
 * Immutable triple of total, slow and frozen frame counts, each set once by the constructor.
 */
package app.perf;

public final class FrameCounts {
    public final int frozen;
    public final int slow;
    public final int total;

    public FrameCounts(int total, int slow, int frozen) {
        this.total = total;
        this.slow = slow;
        this.frozen = frozen;
    }
}
