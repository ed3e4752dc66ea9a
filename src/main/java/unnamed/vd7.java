package unnamed;

/** The semantics property keys the callers read, as Compose's SemanticsProperties names them: u is TraversalIndex. */
public final class vd7 {
    public static final xd7 u = new xd7("TraversalIndex");

    private vd7() {
    }
}
