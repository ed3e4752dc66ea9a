package unnamed;

import java.util.Map;

/**
 * A measured layout node: its value for an alignment line and its measure result.
 */
public interface MeasuredNode {
    int valueOf(PropertyKey key);

    MeasureResult measureResult();

    /**
     * The alignment lines (PropertyKey to Integer) the measure result provides.
     */
    interface MeasureResult {
        Map lines();
    }
}
