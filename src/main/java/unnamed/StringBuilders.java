package unnamed;

import org.jsoup.internal.StringUtil;

/**
 * jsoup's pooled string builders (StringUtil.borrowBuilder / releaseBuilder) under the names the
 * callers use.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder borrow() {
        return StringUtil.borrowBuilder();
    }

    /**
     * Returns the builder's text and hands the builder back to the pool.
     */
    public static String release(StringBuilder builder) {
        return StringUtil.releaseBuilder(builder);
    }
}
