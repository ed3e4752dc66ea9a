package unnamed;

/**
 * The node FlowOperator kind 10 keeps informed: w says whether its interaction list has items,
 * h1 runs when that flips.
 */
public abstract class vv3 {
    public boolean w;

    public abstract void h1();
}
