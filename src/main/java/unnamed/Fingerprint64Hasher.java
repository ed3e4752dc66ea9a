/*
 * Computes a 64-bit fingerprint of a string's UTF-8 bytes with one of three mixing schemes chosen
 * by byte length (up to 32, 33 to 64, over 64). A shared final step then folds in the first and
 * last eight bytes. weakHash64Pair serves the long-input path, mixing one 32-byte block with two
 * seeds into a two-word state. The result is wrapped in a Fingerprint and never equals 0 or 1.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Fingerprint64Hasher extends StringHashFunction {
    public static final Fingerprint64Hasher INSTANCE = new Fingerprint64Hasher();

    public Fingerprint64Hasher() {
        super(0);
    }

    /**
     * Reads four 8-byte words starting at offset n, so the caller must leave 32 readable bytes
     * from n. n2 is added to the first word and n3 seeds the rotation. The two outputs overwrite
     * array2[0] and array2[1].
     */
    public static void weakHash64Pair(final byte[] array, final int n, final long n2, final long n3, final long[] array2) {
        final LongReader reader = ByteReader.reader;
        final long n4 = reader.readLong(n, array) + n2;
        final long read64LittleEndian2 = reader.readLong(n + 8, array);
        final long read64LittleEndian3 = reader.readLong(n + 16, array);
        final long read64LittleEndian4 = reader.readLong(n + 24, array);
        final long n5 = read64LittleEndian2 + n4 + read64LittleEndian3;
        final long n6 = Long.rotateRight(n3 + n4 + read64LittleEndian4, 51);
        final long n8 = Long.rotateRight(n5, 23) + n6;
        array2[0] = n5 + read64LittleEndian4;
        array2[1] = n8 + n4;
    }

    @Override
    public final HashValue fingerprint(final String s) {
        final Charset utf_8 = StandardCharsets.UTF_8;
        // The encoded bytes are hashed rather than the chars, so a non-ASCII character adds two to
        // four bytes to the length that picks the branch.
        final byte[] bytes = s.toString().getBytes(utf_8);
        int length = bytes.length;
        Bounds.checkRange(0, length, bytes.length);
        long hash;
        computed: {
            if (length <= 32) {
                // up to 32 bytes: mix whole 8-byte words, then the remaining bytes
                long n = length * -4132994306676758123L ^ 0xec9b9ee68cf8f8ddL;
                int offset = 0;
                int aligned;
                while (true) {
                    // aligned rounds length down to a multiple of 8; for example, length 13 gives
                    // aligned 8, so one word is mixed here and 5 bytes remain.
                    aligned = length & ~7;
                    if (offset >= aligned) {
                        break;
                    }
                    final long word = ByteReader.reader.readLong(offset, bytes) * -4132994306676758123L;
                    n = (n ^ (word ^ word >>> 47) * -4132994306676758123L) * -4132994306676758123L;
                    offset += 8;
                }
                final int remaining = length & 7;
                if (remaining != 0) {
                    final int count = Math.min(remaining, 8);
                    long tail = 0L;
                    for (int k = 0; k < count; k++) {
                        // Packs each leftover byte into tail in 8-bit steps, lowest index in the
                        // lowest bits; for the 5 bytes at 8 to 12, byte 8 fills bits 0 to 7 and
                        // byte 12 fills bits 32 to 39.
                        tail |= (bytes[aligned + k] & 0xffL) << (k << 3);
                    }
                    n = (n ^ tail) * -4132994306676758123L;
                }
                final long mixed = (n ^ n >>> 47) * -4132994306676758123L;
                hash = mixed ^ mixed >>> 47;
            } else {
                if (length > 64) {
                    // more than 64 bytes: process 64-byte blocks with two 32-byte states
                    final LongReader reader = ByteReader.reader;
                    final long read64LittleEndian = reader.readLong(0, bytes);
                    // The first states are seeded from the last 64 bytes, so a tail that does not
                    // fill a whole block is still mixed before the loop starts.
                    final long a14 = reader.readLong(length - 16, bytes) ^ 0x8d58ac26afe12e47L;
                    final long a15 = reader.readLong(length - 56, bytes) ^ 0xa5b85c5e198ed849L;
                    final long n2 = length;
                    final long[] a = new long[2];
                    final long[] a2 = new long[2];
                    weakHash64Pair(bytes, length - 64, n2, a14, a);
                    weakHash64Pair(bytes, length - 32, n2 * -8261664234251669945L, -6505348102511208375L, a2);
                    final long first = a[1];
                    long a17 = (first ^ first >>> 47) * -8261664234251669945L + a15;
                    long n6 = Long.rotateRight(read64LittleEndian + a17, 39) * -8261664234251669945L;
                    long n7 = Long.rotateRight(a14, 33) * -8261664234251669945L;
                    // i counts the bytes the loop covers from the front. Length 100 gives 99 & ~63
                    // = 64, one pass over bytes 0 to 63, while bytes 36 to 99 went into the
                    // seeding above; length 129 gives two passes. Since length exceeds 64, i
                    // starts as a positive multiple of 64 and reaches exactly 0.
                    int i = length - 1 & ~0x3f;
                    int n8 = 0;
                    while (true) {
                        final long n9 = n6 + n7 + a[0];
                        final long n11 = Long.rotateRight(reader.readLong(n8 + 16, bytes) + n9, 37) * -8261664234251669945L;
                        final long n12 = n7 + a[1];
                        final long n13 = Long.rotateRight(reader.readLong(n8 + 48, bytes) + n12, 42) * -8261664234251669945L;
                        final long n14 = n11 ^ a2[1];
                        n7 = n13 ^ a[0];
                        n6 = Long.rotateRight(a17 ^ a2[0], 33);
                        // Both halves of the state are replaced from the next two 32-byte chunks
                        // using values computed from the old state above, so these steps must stay
                        // in this order.
                        weakHash64Pair(bytes, n8, a[1] * -8261664234251669945L, n14 + a2[0], a);
                        weakHash64Pair(bytes, n8 + 32, n6 + a2[1], n7, a2);
                        n8 += 64;
                        i -= 64;
                        if (i == 0) {
                            final long n15 = a[0];
                            final long n16 = (a2[0] ^ n15) * -4132994306676758123L;
                            final long n17 = (n15 ^ (n16 ^ n16 >>> 47)) * -4132994306676758123L;
                            final long n18 = (n17 ^ n17 >>> 47) * -4132994306676758123L
                                    + (n7 ^ n7 >>> 47) * -8261664234251669945L + n14;
                            final long n19 = a[1];
                            final long n20 = (a2[1] ^ n19) * -4132994306676758123L;
                            final long n21 = (n19 ^ (n20 ^ n20 >>> 47)) * -4132994306676758123L;
                            final long n22 = ((n21 ^ n21 >>> 47) * -4132994306676758123L + n6 ^ n18) * -4132994306676758123L;
                            final long n23 = (n18 ^ (n22 ^ n22 >>> 47)) * -4132994306676758123L;
                            hash = (n23 ^ n23 >>> 47) * -4132994306676758123L;
                            break computed;
                        }
                        // n14 carries into the next pass in place of the seeding value a17.
                        a17 = n14;
                    }
                }
                // 33 to 64 bytes
                final LongReader reader = ByteReader.reader;
                // Reads eight words: four from the front (0, 8, 16, 24) and four ending at the
                // last byte. For length 40 the back words start at 8, 16, 24 and 32, so the two
                // sets overlap and every byte is read at least once.
                final long read64LittleEndian2 = reader.readLong(24, bytes);
                final long read64LittleEndian3 = reader.readLong(0, bytes);
                final int tailOffset = length - 16;
                final long n16 = (length + reader.readLong(tailOffset, bytes)) * -6505348102511208375L + read64LittleEndian3;
                final long rotateRight = Long.rotateRight(n16 + read64LittleEndian2, 52);
                final long rotateRight2 = Long.rotateRight(n16, 37);
                final long n17 = reader.readLong(8, bytes) + n16;
                final long n18 = Long.rotateRight(n17, 7) + rotateRight2;
                final long n19 = reader.readLong(16, bytes) + n17;
                final long n20 = Long.rotateRight(n19, 31) + rotateRight;
                final long read64LittleEndian4 = reader.readLong(16, bytes);
                final long n21 = reader.readLong(length - 32, bytes) + read64LittleEndian4;
                final long read64LittleEndian5 = reader.readLong(length - 8, bytes);
                final long rotateRight3 = Long.rotateRight(n21 + read64LittleEndian5, 52);
                final long rotateRight4 = Long.rotateRight(n21, 37);
                final long n22 = reader.readLong(length - 24, bytes) + n21;
                final long n23 = Long.rotateRight(n22, 7) + rotateRight4;
                final long n24 = reader.readLong(tailOffset, bytes) + n22;
                final long n25 = Long.rotateRight(n24, 31) + rotateRight3;
                final long n26 = n20 + n18;
                final long n27 = (n25 + n23 + (read64LittleEndian2 + n19)) * -4288712594273399085L + (n24 + read64LittleEndian5 + n26) * -6505348102511208375L;
                final long n28 = (n27 ^ n27 >>> 47) * -6505348102511208375L + n26;
                hash = -4288712594273399085L * (n28 ^ n28 >>> 47);
            }
        }
        // Inputs shorter than 8 bytes use a constant for the first word, and inputs of 8 or fewer
        // bytes use it for the last word; for example, length 20 reads words at 0 and 12.
        final long n39 = length >= 8 ? ByteReader.reader.readLong(0, bytes) : -6505348102511208375L;
        long b;
        if (length >= 9) {
            length -= 8;
            b = ByteReader.reader.readLong(length, bytes);
        } else {
            b = -6505348102511208375L;
        }
        final long n40 = hash + b;
        final long n41 = (n39 ^ n40) * -4132994306676758123L;
        final long n42 = (n40 ^ (n41 ^ n41 >>> 47)) * -4132994306676758123L;
        long n45 = (n42 ^ n42 >>> 47) * -4132994306676758123L;
        // 0 and 1 are reserved: they become -2 and -1
        if (n45 != 0L) {
            if (n45 == 1L) {
                n45 = 1L;
                n45 += -2L;
            }
        } else {
            n45 += -2L;
        }
        return new Fingerprint(n45);
    }

    @Override
    public final String toString() {
        return "Hashing.fingerprint2011()";
    }
}
