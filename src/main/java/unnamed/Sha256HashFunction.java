/*
 * SHA-256 hash function that creates one MessageDigest at construction and records its digest
 * length and whether the digest can be cloned.
 */
package unnamed;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256HashFunction extends cf8 implements Serializable {
    public final int digestLength;
    public final String description;
    public final MessageDigest digest;
    public final boolean supportsClone;

    public Sha256HashFunction() {
        super(0);
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-256 provider is passed to ErrorUtils.propagate instead of being
            // declared by the constructor.
            ErrorUtils.propagate(e);
            throw null;
        }
        this.digest = messageDigest;
        // For SHA-256 this is 32 bytes.
        this.digestLength = messageDigest.getDigestLength();
        this.description = "Hashing.sha256()";
        boolean z = false;
        try {
            // The clone is only a probe and is discarded; supportsClone stays false when the
            // digest refuses cloning.
            this.digest.clone();
            z = true;
        } catch (CloneNotSupportedException unused) {
        }
        this.supportsClone = z;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
