package unnamed;

/**
 * R8's outlined string-building steps of the data classes' toString (the callers pass the builder
 * they filled so far). Only the members called from the package are here.
 */
public final class BuilderUtil {

    private BuilderUtil() {
    }

    // dispatch: the outlined three-part string template (ActionDispatcher kind 10's backup file name).
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    // s7lib13: the same template under the name TitleChangedEvent's toString calls.
    public static String p(String first, String second, String third) {
        return concat(first, second, third);
    }

    /** Appends first, the separator, then second: the last two int fields of a toString. */
    public static void appendInts(StringBuilder builder, int first, String separator, int second, String nextLabel) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(nextLabel);
    }

    /** Appends the last (boolean) field and the closing text, and returns the whole string. */
    public static String finishWithBoolean(String end, StringBuilder builder, boolean value) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
