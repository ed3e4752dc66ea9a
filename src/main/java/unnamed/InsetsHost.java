package unnamed;

import java.util.ArrayList;

/**
 * Holds the insets listener whose values LambdaHandler kind 9 writes out.
 */
public interface InsetsHost {
    Listener getInsetsListener();

    /**
     * The running inset animations, the insets per kind, and the rectangles (MutableState of
     * android.graphics.Rect) with their metrics.
     */
    final class Listener {
        public final ArrayList animations = new ArrayList();
        public final InsetsTable insets = new InsetsTable();
        public final EventList rects = new EventList();
        public final MetricList rectMetrics = new MetricList();
    }
}
