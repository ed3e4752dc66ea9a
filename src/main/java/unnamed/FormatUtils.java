/*
 * Holds a codec keyed by resource range and a pattern for positional placeholders.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.coroutines.Continuation;

public abstract class FormatUtils {
    public static final FormatCodec DEFAULT_CODEC = new FormatCodec((byte) 4);
    /**
     * Matches placeholders such as %1$s or %2$d, capturing the position digits.
     */
    public static final Regex FORMAT_PATTERN = new Regex("%(\\d+)\\$[ds]");

    public static final Object fetch(ResourceFileEntry entry, Resources3 resources,
                                     Continuation continuation) {
        // E.g. name strings, start 10, end 42 gives the key strings/10-42.
        String key = entry.name + "/" + entry.start + "-" + entry.end;
        FetchBlock2 block = new FetchBlock2(resources, entry, null, (byte) 12);
        return FormatUtils.DEFAULT_CODEC.getOrFetch(key, block, continuation);
    }
}
