package app.key;

import app.util.StopListener;

import java.security.MessageDigest;

import app.load.Key;

/**
 * A key wrapping an object: equality follows the object's equals, the digest uses its {@link Object#toString()}.
 */
public final class ObjectKey implements Key {

    public final Object value;

    /**
     * Null is rejected here so equals, hashCode and updateDigest can use value without checks.
     */
    public ObjectKey(Object object) {
        StopListener.checkNotNull(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Equal values give equal digests only when their toString output also matches.
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + value + '}';
    }
}
