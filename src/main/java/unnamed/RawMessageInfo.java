/*
 * Decodes a packed integer of flags from the head of a text string and answers a cardinality
 * question from its low bits.
 */
package unnamed;

public final class RawMessageInfo {
    public final MessageInstance info;
    public final Object[] objects;
    public final String text;
    public final int flags;

    public RawMessageInfo(MessageInstance info, String text, Object[] objects) {
        this.info = info;
        this.text = text;
        this.objects = objects;
        // The flags are stored in 13-bit chunks; a char at or above 0xD800 means more chunks follow.
        char firstChar = text.charAt(0);
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        // Example: a text starting with 0xD801 then 'A' gives 0x1801 (6145) from the first char,
        // then 6145 | (65 << 13) = 538625.
        int value = firstChar & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char nextChar = this.text.charAt(index);
            if (nextChar >= 55296) {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                index = nextIndex;
            } else {
                this.flags = value | (nextChar << shift);
                return;
            }
        }
    }

    public final int getCardinality() {
        int value = this.flags;
        // Bit 0 set gives 1; otherwise bit 2 picks 3 or 2, so flags 5 give 1, flags 4 give 3 and
        // flags 0 give 2.
        if ((value & 1) == 0) {
            return (value & 4) == 4 ? 3 : 2;
        }
        return 1;
    }
}
