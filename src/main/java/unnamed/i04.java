package unnamed;

/**
 * The value FlowOperator kind 22 collects; its a goes to vw5.b.
 */
public class i04 {
    public final Object a;

    public i04(Object a) {
        this.a = a;
    }
}
