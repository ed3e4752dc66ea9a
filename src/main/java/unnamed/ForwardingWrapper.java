/*
 * Final concrete ForwardingBase that passes its delegate straight to the base constructor.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase {
    public ForwardingWrapper(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
