/*
 * Holds one shared cg2 spacer built from ComposeFunction tag 28 when the class loads.
 */
package unnamed;

public abstract class ModifierDefaults {

    public static final cg2 defaultSpacer =
            new cg2(new ComposeFunction((byte) 28), (byte) 1);
}
