/*
 * Looks up Layout.Alignment constants by the names ALIGN_LEFT and ALIGN_RIGHT. Either name missing
 * from the running platform's enum falls back to ALIGN_NORMAL.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment START_ALIGNMENT;
    public static final Layout.Alignment END_ALIGNMENT;

    static {
        Layout.Alignment start = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment end = Layout.Alignment.ALIGN_NORMAL;

        // If neither name exists, both fields stay ALIGN_NORMAL, and START_ALIGNMENT and
        // END_ALIGNMENT are then equal.
        for (Layout.Alignment candidate : Layout.Alignment.values()) {
            if (ObjectsUtil.areEqual(candidate.name(), "ALIGN_LEFT")) {
                start = candidate;
            } else if (ObjectsUtil.areEqual(candidate.name(), "ALIGN_RIGHT")) {
                end = candidate;
            }
        }

        START_ALIGNMENT = start;
        END_ALIGNMENT = end;
    }
}
