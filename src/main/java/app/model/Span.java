/*
 * Mutable holder for a labeled range given by start and end positions.
 */
package app.model;

public final class Span {
    public int end;
    public String label;
    public int start;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public Span() {
    }
}
