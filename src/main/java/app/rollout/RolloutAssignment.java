/*
 * Value holding one rollout's variant and parameter assignment together with a template version.
 * All five fields are final, and equality, hash and text form all use every one of them.
 */
package app.rollout;

public final class RolloutAssignment extends Rollout {
    public final String rolloutId;

    public final String variantId;

    public final String parameterKey;

    public final String parameterValue;

    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        // If we are comparing with ourself, then return true.
        if (o == this) {
            return true;
        }
        if (!(o instanceof Rollout)) {
            return false;
        }
        RolloutAssignment other = (RolloutAssignment) (Rollout) o;
        // The strings are compared with String.equals, so each one must be non-null on this
        // object; templateVersion is compared with ==.
        return this.rolloutId.equals(other.rolloutId)
                && this.variantId.equals(other.variantId)
                && this.parameterKey.equals(other.parameterKey)
                && this.parameterValue.equals(other.parameterValue)
                && this.templateVersion == other.templateVersion;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, so field order
        // affects the result; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= rolloutId.hashCode();
        h *= 1000003;
        h ^= variantId.hashCode();
        h *= 1000003;
        h ^= parameterKey.hashCode();
        h *= 1000003;
        h ^= parameterValue.hashCode();
        h *= 1000003;
        // Folds the long into an int by XORing its high 32 bits with its low 32, as Long.hashCode
        // does: 5 gives 5, since the high half is 0.
        h ^= (int) ((templateVersion >>> 32) ^ templateVersion);
        return h;
    }

    @Override
    public String toString() {
        return "RolloutAssignment{"
                + "rolloutId=" + rolloutId + ", "
                + "variantId=" + variantId + ", "
                + "parameterKey=" + parameterKey + ", "
                + "parameterValue=" + parameterValue + ", "
                + "templateVersion=" + templateVersion
                + "}";
    }
}
