/*
 * Subclass of trb with no members of its own; its constructor just passes the xrb to trb.
 */
package unnamed;

public final class SharedWrapper extends trb {
    public SharedWrapper(xrb base) {
        super(base);
    }
}
