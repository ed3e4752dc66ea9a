package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An alignment line: a key whose values from several children are combined through merge (old
 * value first). IntProperty keys are horizontal lines (their value is a y position); other keys are
 * vertical lines (an x position).
 */
public class PropertyKey {
    public final Function2 merge;

    public PropertyKey(Function2 merge) {
        this.merge = merge;
    }
}
