/*
 * Wraps five-byte arrays in ByteString2: a tag byte, 0x00 or 0x01, then size as a big-endian int,
 * so encodeTagZero(258) yields 00 00 00 01 02; EMPTY wraps zero bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteStrings {

    public static final ByteString2 EMPTY = ByteString2.a(new byte[0]);

    public static final ByteString2 encodeTagZero(int size) {
        return ByteString2.a(
                ByteBuffer.allocate(5)
                        .put((byte) 0x00)
                        .putInt(size)
                        .array()
        );
    }

    public static final ByteString2 encodeTagOne(int size) {
        return ByteString2.a(
                ByteBuffer.allocate(5)
                        .put((byte) 0x01)
                        .putInt(size)
                        .array()
        );
    }
}
