/*
 * Holds an AES-CMAC PRF key size, in bytes, as an immutable value. forKeySize checks the size, and
 * equality, hashing and text depend only on that size.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends PrfParameters {
    public final int keySize;

    public AesCmacPrfParameters(int i) {
        this.keySize = i;
    }

    /**
     * Accepts only 16 or 32 bytes. Any other size, such as 24, reports 192 bits in the message,
     * and sneakyThrow rethrows it unchecked, so callers declare no throws clause.
     */
    public static AesCmacPrfParameters forKeySize(int i) {
        try {
            if (i == 16 || i == 32) {
                return new AesCmacPrfParameters(i);
            }
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", Integer.valueOf(i * 8)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof AesCmacPrfParameters) && ((AesCmacPrfParameters) obj).keySize == this.keySize;
    }

    @Override
    public final int hashCode() {
        // Hashing the class object together with the size keeps these hashes apart from a plain
        // hash of the same int.
        return Objects.hash(AesCmacPrfParameters.class, Integer.valueOf(this.keySize));
    }

    @Override
    public final String toString() {
        return "AesCmac PRF Parameters (" + this.keySize + "-byte key)";
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
