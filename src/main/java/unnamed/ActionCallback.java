/*
 * Forwards its argument to one of two static handlers in yads.rn0, together with the stored owner
 * and target; the kind byte fixed at construction picks the handler.
 */
package unnamed;

public final class ActionCallback implements yads.ob3 {
    public final byte kind;
    public final yads.cf owner;
    public final yads.xi3 target;

    public ActionCallback(yads.cf owner, yads.xi3 suspendRef, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = suspendRef;
    }

    @Override
    public final void invoke(Object param0) {
        // Kind 0 goes to rn0.a and every other value goes to rn0.b. The argument is cast to
        // yads.ef in both cases, so an argument of another type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                yads.rn0.a(owner, target, (yads.ef) param0);
                break;
            default:
                yads.rn0.b(owner, target, (yads.ef) param0);
                break;
        }
    }
}
