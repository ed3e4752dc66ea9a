package unnamed;

/**
 * The state in which nothing is loaded or shown (ComposeUtils.StateContent shows nothing for it;
 * FlowOperator kinds 14 and 23 reset a kw5 to it and start loading from it). Only the one
 * instance a is used.
 */
public final class ow5 {
    public static final ow5 a = new ow5();

    private ow5() {
    }
}
