package unnamed;

/**
 * R8's outlined string templates of the data classes' toString under the name the callers use. Only the
 * member called from a built file is here (other files call more of them: mix, join, format, appendAll...).
 */
public final class SqlStringsKt {
    private SqlStringsKt() {
    }

    /** prefix + value + suffix, e.g. "MangaClicked(mangaId=" 5 ")". */
    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // s7lib5: NamedEntries' toString
    /** Appends body and suffix to the builder and returns its text. */
    public static String appendWrapped(StringBuilder builder, String body, String suffix) {
        builder.append(body);
        builder.append(suffix);
        return builder.toString();
    }
}
