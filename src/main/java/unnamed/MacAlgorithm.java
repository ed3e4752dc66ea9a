/*
 * Pairs an algorithm name with a byte type code and uses the name in several roles: as the JCA Mac
 * algorithm for HMAC computation and HKDF-style output expansion, as the key for an HPKE KDF
 * identifier lookup, and as display text. The public constants pair type codes 0 to 5 with names,
 * and toString reads the name back for codes 0 to 6. The refresh-token JSON and the error
 * description also reuse the name.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class MacAlgorithm implements Describable, JsonPayload {
    public static final MacAlgorithm ALG1 = new MacAlgorithm((byte) 0, "TINK", false);
    public static final MacAlgorithm ALG2 = new MacAlgorithm((byte) 0, "CRUNCHY", false);
    public static final MacAlgorithm ALG3 = new MacAlgorithm((byte) 0, "LEGACY", false);
    public static final MacAlgorithm ALG4 = new MacAlgorithm((byte) 0, "NO_PREFIX", false);
    public static final MacAlgorithm ALG5 = new MacAlgorithm((byte) 1, "SHA1", false);
    public static final MacAlgorithm ALG6 = new MacAlgorithm((byte) 1, "SHA224", false);
    public static final MacAlgorithm ALG7 = new MacAlgorithm((byte) 1, "SHA256", false);
    public static final MacAlgorithm ALG8 = new MacAlgorithm((byte) 1, "SHA384", false);
    public static final MacAlgorithm ALG9 = new MacAlgorithm((byte) 1, "SHA512", false);
    public static final MacAlgorithm ALG10 = new MacAlgorithm((byte) 2, "TINK", false);
    public static final MacAlgorithm ALG11 = new MacAlgorithm((byte) 2, "CRUNCHY", false);
    public static final MacAlgorithm ALG12 = new MacAlgorithm((byte) 2, "NO_PREFIX", false);
    public static final MacAlgorithm ALG13 = new MacAlgorithm((byte) 3, "TINK", false);
    public static final MacAlgorithm ALG14 = new MacAlgorithm((byte) 3, "CRUNCHY", false);
    public static final MacAlgorithm ALG15 = new MacAlgorithm((byte) 3, "NO_PREFIX", false);
    public static final MacAlgorithm ALG16 = new MacAlgorithm((byte) 4, "UNKNOWN_PREFIX", false);
    public static final MacAlgorithm ALG17 = new MacAlgorithm((byte) 4, "TINK", false);
    public static final MacAlgorithm ALG18 = new MacAlgorithm((byte) 4, "LEGACY", false);
    public static final MacAlgorithm ALG19 = new MacAlgorithm((byte) 4, "RAW", false);
    public static final MacAlgorithm ALG20 = new MacAlgorithm((byte) 4, "CRUNCHY", false);
    public static final MacAlgorithm ALG21 = new MacAlgorithm((byte) 4, "WITH_ID_REQUIREMENT", false);
    public static final MacAlgorithm ALG22 = new MacAlgorithm((byte) 5, "SHA256", false);
    public static final MacAlgorithm ALG23 = new MacAlgorithm((byte) 5, "SHA384", false);
    public static final MacAlgorithm ALG24 = new MacAlgorithm((byte) 5, "SHA512", false);
    /**
     * Category code; toString returns name only for values 0 through 6.
     */
    public final byte type;
    /**
     * Passed as the Mac algorithm to CryptoEngines.MAC and SecretKeySpec, used as the switch key
     * in getKdfId, and written as text by describe, toString and the JSON output.
     */
    public String name;

    /**
     * The boolean argument is not stored.
     */
    public MacAlgorithm(byte type, String name, boolean flag) {
        this.type = type;
        this.name = name;
    }

    /**
     * Maps the exact names HmacSha256, HmacSha384 and HmacSha512 to their HPKE KDF identifiers.
     * Matching is case-sensitive, so a constant name such as SHA256 does not match. Any other name
     * is reported through ProtoValidators.fail, and the method then returns null.
     */
    public byte[] getKdfId() {
        switch (this.name) {
            case "HmacSha256":
                return HpkeConstants.KDF_ID_HMAC_SHA256;
            case "HmacSha384":
                return HpkeConstants.KDF_ID_HMAC_SHA384;
            case "HmacSha512":
                return HpkeConstants.KDF_ID_HMAC_SHA512;
            default:
                break;
        }

        ProtoValidators.fail("Could not determine HPKE KDF ID");
        return null;
    }

    @Override
    public String describe() {
        return "expected '" + this.name + '\'';
    }

    /**
     * Expands prk into size bytes following the HKDF expand step. Block i is HMAC(prk, block i-1 |
     * info | i), and the first block uses an empty previous block. The output is limited to 255
     * blocks because the counter is a single byte.
     */
    public byte[] hkdfExpand(int size, byte[] prk, byte[] info) throws GeneralSecurityException {
        List emptyList = Collections.EMPTY_LIST;
        final Mac mac = (Mac) CryptoEngines.MAC.getInstance(this.name);
        // For a 32-byte MAC the limit is 255 × 32 = 8160 bytes.
        if (size > 255 * mac.getMacLength()) {
            ProtoValidators.fail("size too large");
            return null;
        }
        byte[] okm = new byte[size];
        mac.init(new SecretKeySpec(prk, name));
        byte[] ctr = new byte[] {};
        int ctrLength = 1;
        int ptr = 0;
        // Each block is HMAC(prk, previous block | info | counter)
        while (true) {
            mac.update(ctr);
            mac.update(info);
            // The counter starts at 1, and the cast keeps only its low byte, which the size check
            // caps at 255.
            mac.update((byte) ctrLength);
            ctr = mac.doFinal();
            // Trace with a 32-byte MAC and size 40: block 1 gives 0 + 32 < 40, so it is copied
            // whole and ptr becomes 32. Block 2 gives 32 + 32 >= 40, so the loop ends and the tail
            // copy takes its first 8 bytes. With size 0 the first block already ends the loop, and
            // nothing is copied.
            if (ptr + ctr.length >= size) {
                break;
            }
            System.arraycopy(ctr, 0, okm, ptr, ctr.length);
            ptr += ctr.length;
            ctrLength++;
        }
        System.arraycopy(ctr, 0, okm, ptr, size - ptr);
        return okm;
    }

    /**
     * Computes the HMAC of data keyed by ikm. A null or empty key is replaced by getMacLength()
     * zero bytes, for example 32 bytes for an HMAC-SHA256 Mac, because SecretKeySpec rejects an
     * empty key.
     */
    public byte[] computeHmac(byte[] data, byte[] ikm) throws GeneralSecurityException {
        List emptyList = Collections.EMPTY_LIST;
        final Mac mac = (Mac) CryptoEngines.MAC.getInstance(this.name);
        if ((ikm == null) || (ikm.length == 0)) {
            mac.init(new SecretKeySpec(new byte[mac.getMacLength()], name));
        } else {
            mac.init(new SecretKeySpec(ikm, name));
        }
        return mac.doFinal(data);
    }

    @Override
    public String toRefreshTokenJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("grantType", "refresh_token");
        json.put("refreshToken", this.name);
        return json.toString();
    }

    @Override
    public String toString() {
        // Codes 0 through 6 all return the name; any other code falls back to Object's
        // class-name-and-hash form.
        switch (this.type) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            case 2:
                return this.name;
            case 3:
                return this.name;
            case 4:
                return this.name;
            case 5:
                return this.name;
            case 6:
                return this.name;
            default:
                return super.toString();
        }
    }

    /**
     * Leaves name null.
     */
    public MacAlgorithm(byte type) {
        this.type = type;
    }

    public MacAlgorithm(String name, byte type) {
        this.type = type;
        // Cases 10 and default reject a null name by calling getClass() on it, which throws
        // NullPointerException; case 11 goes through Checks.checkNotNull instead.
        switch (type) {
            case 10:
                name.getClass();
                this.name = name;
                return;
            case 11:
                Checks.checkNotNull(name);
                this.name = name;
                return;
            default:
                name.getClass();
                this.name = name;
        }
    }
}
