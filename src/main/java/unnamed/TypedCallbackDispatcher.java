/*
 * A callback that forwards each payload, together with a fixed target and index, to one of three
 * static methods on yads.rn0, chosen by kind: 0 selects a, 1 selects b, and any other kind selects
 * c.
 */
package unnamed;

public final class TypedCallbackDispatcher implements yads.ob3 {
    public final yads.cf target;
    public final int index;
    public final byte kind;

    public TypedCallbackDispatcher(yads.cf target, int index, byte kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        byte b = this.kind;
        int i = this.index;
        yads.cf target = this.target;
        switch (b) {
            case 0:
                yads.ef payload = (yads.ef) obj;
                yads.rn0.a(target, i, payload);
                break;
            case 1:
                yads.ef payload2 = (yads.ef) obj;
                yads.rn0.b(target, i, payload2);
                break;
            // An unknown kind does not fail; it goes to the last method.
            default:
                yads.ef payload3 = (yads.ef) obj;
                yads.rn0.c(target, i, payload3);
                break;
        }
    }
}
