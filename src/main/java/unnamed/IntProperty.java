package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A horizontal alignment line: its value is a y position.
 */
public final class IntProperty extends PropertyKey {

    public IntProperty(Function2 merge) {
        super(merge);
    }
}
