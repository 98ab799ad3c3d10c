package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A singleton object that provides no identification or verification of data.
 */
public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY = new EmptySignature();

    /**
     * Adds no bytes, so this key never changes the digest.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
