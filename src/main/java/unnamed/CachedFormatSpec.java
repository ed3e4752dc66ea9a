/*
 * Format specifier bound to one FormatLetter, an argument index and a set of flags. appendTo
 * passes the argument, the letter and the flags to the visitor. A static table builds default-flag
 * specs in advance for indices 0 to 9 of every letter.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class CachedFormatSpec extends FormatParameterBase {
    /**
     * Per letter, an array of ten default-flag specs indexed by argument index, wrapped so the map
     * cannot be modified.
     */
    public static final Map SPECS_BY_FORMAT;
    public final FormatLetter formatChar;

    static {
        EnumMap enumMap = new EnumMap(FormatLetter.class);
        for (FormatLetter letter : FormatLetter.values()) {
            CachedFormatSpec[] cachedFormatSpecArr = new CachedFormatSpec[10];
            for (int i = 0; i < 10; i++) {
                cachedFormatSpecArr[i] = new CachedFormatSpec(i, letter, FormatFlags.DEFAULT);
            }
            enumMap.put(letter, cachedFormatSpecArr);
        }
        SPECS_BY_FORMAT = Collections.unmodifiableMap(enumMap);
    }

    public CachedFormatSpec(int i, FormatLetter formatLetter, FormatFlags formatFlags) {
        super(formatFlags, i);
        ArgChecks.checkNotNull(formatLetter, "format char");
        this.formatChar = formatLetter;
        if (!formatFlags.isDefault()) {
            int i2 = formatLetter.character;
            if (formatFlags.isUpperCase()) {
                // Clearing bit 0x20 (65503 is 0xFFDF) turns an ASCII lowercase letter into
                // uppercase, e.g. 'x' (120) becomes 'X' (88); uppercase letters are unchanged.
                i2 &= 65503;
            }
            StringBuilder sb = new StringBuilder("%");
            formatFlags.appendFlags(sb);
            sb.append((char) i2);
        }
    }

    @Override
    public final void appendTo(ArgVisitor visitor, Object obj) {
        visitor.visit(obj, this.formatChar, (FormatFlags) this.options);
    }
}
