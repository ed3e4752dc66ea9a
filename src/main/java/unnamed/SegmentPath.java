/*
 * Represents a path as a list of segments, built either from a list or by parsing a
 * slash-separated string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SegmentPath extends PathBase {
    public static final SegmentPath EMPTY = new SegmentPath(Collections.emptyList());

    public SegmentPath(List list) {
        super(list);
    }

    /**
     * An empty list maps to the shared EMPTY instance instead of a new object.
     */
    public static SegmentPath fromSegments(List list) {
        return list.isEmpty() ? EMPTY : new SegmentPath(list);
    }

    /**
     * Splitting on / and dropping empty parts ignores leading and trailing slashes, so "/a/b/"
     * gives [a, b]; an empty string gives a new empty path, not EMPTY. Any "//" goes to
     * Assertions.fail, and null is returned only if that call returns.
     */
    public static SegmentPath parse(String str) {
        if (!str.contains("//")) {
            String[] split = str.split("/");
            ArrayList arrayList = new ArrayList(split.length);
            for (String segment : split) {
                if (!segment.isEmpty()) {
                    arrayList.add(segment);
                }
            }
            return new SegmentPath(arrayList);
        }
        Assertions.fail(Texts.concat("Invalid path (", str, "). Paths must not contain // in them."));
        return null;
    }

    @Override
    public final PathBase copyWith(List list) {
        return new SegmentPath(list);
    }
}
