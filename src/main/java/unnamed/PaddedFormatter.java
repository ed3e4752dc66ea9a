/*
 * Formats an integer field to a minimum width in one of two ways, chosen by the constructor and
 * recorded in kind. Kind 0 takes an int from a SettingsActionHandler and zero-pads its digits,
 * adding a sign where needed. Kind 1 runs another Formatter into a scratch buffer and left-pads
 * that text with spaces. Both forms write the finished text to the caller's StringBuilder in one
 * append.
 */
package unnamed;

public final class PaddedFormatter implements Formatter {
    /**
     * 0 selects the digit-padding form and 1 the space-padding wrapper; only the constructors set
     * it.
     */
    public final byte kind;
    public final Object inner;
    public final int minDigits;

    public PaddedFormatter(Formatter inner, int minDigits) {
        this.kind = 1;
        this.inner = inner;
        this.minDigits = minDigits;
    }

    /**
     * Accepts minDigits only from 0 to 9, matching the two messages below; for example, 10 is
     * rejected as exceeding the length of an Int.
     */
    public PaddedFormatter(SettingsActionHandler action, int minDigits) {
        this.kind = 0;
        this.inner = action;
        this.minDigits = minDigits;

        if (minDigits < 0) {
            int offset = minDigits;
            String text = IntMessages.wrap(offset, "The minimum number of digits (", ") is negative");
            ValidationHelper.failArgumentWithValue(text);
            throw null;
        }

        if (minDigits > 9) {
            int length = minDigits;
            String text = IntMessages.wrap(length, "The minimum number of digits (", ") exceeds the length of an Int");
            ValidationHelper.failArgumentWithValue(text);
            throw null;
        }
    }

    @Override
    public final void format(Input ref, StringBuilder builder, boolean left) {
        try {
            switch (kind) {
                case 0: {
                    int[] powers = ArrayHelpers.POWERS;
                    SettingsActionHandler action = (SettingsActionHandler) inner;

                    StringBuilder temp = new StringBuilder();
                    int value = ((Number) action.invoke(ref)).intValue();

                    // When left is set, a negative value loses its sign here, so only the
                    // magnitude is printed.
                    if (left && value < 0) {
                        value = -value;
                    }
                    // Values at or above powers[4] get an explicit '+' prefix.
                    if (value >= powers[4]) {
                        temp.append('+');
                    }
                    int limit = powers[minDigits - 1];
                    // With powers[k] = 10^k and minDigits 3, value 7 is below 100, so 7 + 1000 =
                    // 1007, and dropping the first character gives 007. Values that are already
                    // long enough are appended unchanged.
                    if (Math.abs(value) < limit) {
                        // Pad with zeros by adding a power of ten and dropping its leading digit.
                        if (value >= 0) {
                            temp.append(value + powers[minDigits]);
                            temp.deleteCharAt(0);
                        } else {
                            temp.append(value - powers[minDigits]);
                            // For -7 the sum is -1007; deleting index 1 instead of 0 keeps the
                            // minus sign, which gives -007.
                            temp.deleteCharAt(1);
                        }
                    } else {
                        temp.append(value);
                    }
                    // Appendable.append declares IOException. The surrounding catch passes any
                    // throwable through rethrow, so format needs no throws clause.
                    Appendable sink = builder;
                    sink.append(temp);
                    return;
                }
                default: {
                    Formatter formatter = (Formatter) inner;

                    StringBuilder temp = new StringBuilder();
                    formatter.format(ref, temp, left);
                    String rendered = temp.toString();

                    // If the rendered text is already minDigits long or longer, the count is zero
                    // or negative and no spaces are added. For example, minDigits 5 and rendered
                    // 42 gives three spaces and then 42.
                    int padding = minDigits - rendered.length();
                    for (int i = 0; i < padding; i++) {
                        Appendable sink = builder;
                        sink.append(' ');
                    }
                    Appendable sink = builder;
                    sink.append((CharSequence) rendered);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
