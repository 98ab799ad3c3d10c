/*
 * Wraps any non-null object as a Glide cache key: equality and hash code delegate to the wrapped
 * value, while the disk cache digest is fed the value's toString bytes in Key.CHARSET.
 */
package app.key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A key wrapping an object: equality follows the object's equals, the digest uses its {@link Object#toString()}.
 */
public final class ObjectKey implements Key {

    public final Object value;

    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two values with the same toString text give the same digest even when equals says they
        // differ.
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
