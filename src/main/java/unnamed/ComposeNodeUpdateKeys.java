/*
 * Gives compose-ui's node setters extra names: every alias field holds the very object of one of
 * db8's four letter fields, four aliases per letter, while density alone comes from
 * ComposeUiNode.Companion's getter.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** compose-ui's node setters (ComposeUiNode.Companion) under another name the callers use: the same class as db8. */
public final class ComposeNodeUpdateKeys {
    public static final Function2 g = db8.g;
    public static final Function2 h = db8.h;
    public static final Function2 i = db8.i;
    public static final Function2 j = db8.j;
    /**
     * An alias holds the same reference as its letter field, so using one name instead of another
     * changes nothing at runtime.
     */
    public static final Function2 setModifier = db8.g;
    public static final Function2 modifier = db8.g;
    public static final Function2 MODIFIER = db8.g;
    public static final Function2 content = db8.g;
    public static final Function2 setLocalMap = db8.h;
    public static final Function2 setLocals = db8.h;
    public static final Function2 localMap = db8.h;
    public static final Function2 LOCALS = db8.h;
    public static final Function2 setMeasurePolicy = db8.i;
    public static final Function2 setPolicy = db8.i;
    public static final Function2 measurePolicy = db8.i;
    public static final Function2 MEASURE_POLICY = db8.i;
    public static final Function2 setCompositeKeyHash = db8.j;
    public static final Function2 setKeyHash = db8.j;
    public static final Function2 compositeKeyHash = db8.j;
    public static final Function2 KEY_HASH = db8.j;
    /**
     * Unlike the rest, density has no db8 twin; it is read once from getSetDensity when the class
     * initialises.
     */
    public static final Function2 density = ComposeUiNode.Companion.getSetDensity();

    private ComposeNodeUpdateKeys() {
    }
}
