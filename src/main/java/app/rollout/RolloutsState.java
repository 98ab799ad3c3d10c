/*
 * Value wrapper around a set of rollout assignments. Equality and hash delegate to the set, so two
 * states holding equal elements compare equal regardless of insertion order.
 */
package app.rollout;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public boolean equals(Object o) {
        // If we are comparing with ourself, then return true.
        if (o == this) {
            return true;
        }
        if (!(o instanceof RolloutsState)) {
            return false;
        }
        RolloutsState other = (RolloutsState) o;
        return this.rolloutAssignments.equals(other.rolloutAssignments);
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses the same 1000003 multiply-then-XOR step as RolloutAssignment, starting from 1.
        h ^= rolloutAssignments.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "RolloutsState{"
                + "rolloutAssignments=" + rolloutAssignments
                + "}";
    }
}
