/*
 * Appends text for a value in one of two modes set by the constructor: kind 0 writes a number from
 * the u getter with trailing zeros trimmed according to an adjustments list, and kind 1 writes '+'
 * or '-' and then hands the value to another w73. Passing true to a makes the sign mode write '+'
 * without asking isNegative.
 */
package unnamed;

import java.util.List;

public final class DigitFormatter implements w73 {
    public final byte kind;
    public final Object source;
    public final Object extra;

    public DigitFormatter(u numberGetter, List adjustments) {
        kind = 0;
        source = numberGetter;
        extra = adjustments;
    }

    public DigitFormatter(w73 formatter, ri isNegative) {
        kind = 1;
        // Throws NullPointerException for a null formatter.
        formatter.getClass();
        source = formatter;
        extra = isNegative;
    }

    @Override
    public final void a(rj1 value, StringBuilder sb, boolean positiveOnly) {
        Object delegate = source;
        switch (kind) {
            case 0: {
                int[] powers = ArrayHelpers.C;
                int number = ((bw1) ((u) delegate).invoke(value)).a(9);
                // Count trailing zero digits that can be stripped
                int zeros = 0;
                while (true) {
                    // zeros reaches 8 at most, so extra is read at indices 0 to 8 and must hold at
                    // least nine numbers.
                    int next = zeros + 1;
                    if (next >= 9 || number % powers[next] != 0) {
                        break;
                    }
                    zeros = next;
                }
                int adjustment = ((Number) ((List) extra).get(8 - zeros)).intValue();
                // An adjustment larger than zeros leaves zeros unchanged; e.g. zeros 5 and
                // adjustment 3 give zeros 2 and width 7.
                if (zeros >= adjustment) {
                    zeros -= adjustment;
                }
                int width = 9 - zeros;
                sb.append((CharSequence) String.valueOf((number / powers[zeros]) + powers[width]).substring(1));
                return;
            }
            default: {
                char sign;
                if (!positiveOnly && (Boolean) ((ri) extra).invoke(value)) {
                    sign = '-';
                } else {
                    sign = '+';
                }
                sb.append(sign);
                ((w73) delegate).a(value, sb, positiveOnly || sign == '-');
                return;
            }
        }
    }
}
