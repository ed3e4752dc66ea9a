/*
 * Reports on a tm7 owner according to kind. Kinds 0 and 1 return true only when the value in
 * owner.d.j is vm7.Hidden while owner.c() returns something else. Any other kind returns the
 * owner's c field.
 */
package unnamed;

public final class HiddenStateSupplier implements ia3 {
    public final byte kind;
    public final tm7 owner;

    public HiddenStateSupplier(tm7 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        vm7 hidden = vm7.Hidden;
        boolean hiding = false;
        tm7 owner = this.owner;
        switch (kind) {
            case 0:
                if (((vm7) ((y12) owner.d.j).getValue()) == hidden && owner.c() != hidden) {
                    hiding = true;
                }
                return Boolean.valueOf(hiding);
            case 1:
                if (((vm7) ((y12) owner.d.j).getValue()) == hidden && owner.c() != hidden) {
                    hiding = true;
                }
                return Boolean.valueOf(hiding);
            default:
                // This reads the field c, not the c() method used above.
                return owner.c;
        }
    }
}
