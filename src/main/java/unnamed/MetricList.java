package unnamed;

import java.util.ArrayList;

/**
 * The metrics of the rectangles of an insets listener, in the order of its rects.
 */
public final class MetricList extends ArrayList {
}
