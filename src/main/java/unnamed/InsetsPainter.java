package unnamed;

import androidx.core.graphics.Insets;

/**
 * Writes insets values into an InsetsTarget. The insets kinds written per layout (types) and the
 * default key set are Compose internals that are not in the files: types is empty and defaultKeys
 * unset until they are.
 */
public final class InsetsPainter {
    public static InsetsKeys defaultKeys;
    public static final InsetsKey[] types = new InsetsKey[0];

    private InsetsPainter() {
    }

    /**
     * Left and top are the insets themselves; right and bottom are measured from the origin, so
     * they are the width or height minus the inset. Null insets write nothing.
     */
    public static void apply(InsetsTarget target, Metric metric, Insets insets, int width, int height) {
        if (insets != null) {
            target.set(metric.getLeft(), insets.left);
            target.set(metric.getTop(), insets.top);
            target.set(metric.getRight(), width - insets.right);
            target.set(metric.getBottom(), height - insets.bottom);
        }
    }
}
