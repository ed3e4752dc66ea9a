package unnamed;

import androidx.compose.runtime.State;
import androidx.core.graphics.Insets;

/**
 * The insets of one kind: current and maximum values and, while animating, the source and target
 * values with their metrics.
 */
public final class InsetsEntry {
    public Insets current;
    public Insets maximum;
    public final State animating;
    public Metric source;
    public Insets sourceValue;
    public Metric target;
    public Insets targetValue;

    public InsetsEntry(State animating) {
        this.animating = animating;
    }
}
