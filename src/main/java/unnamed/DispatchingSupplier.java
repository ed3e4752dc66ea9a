/*
 * Picks one of the static yads.vu0 methods by an opcode fixed at construction and calls it with
 * the stored source each time invoke runs, returning its result. Nothing runs before invoke, and
 * no result is cached, so every call runs the method again.
 */
package unnamed;

public final class DispatchingSupplier implements ia3 {
    public final byte opcode;
    public final yads.vu0 source;

    public DispatchingSupplier(yads.vu0 target, byte b) {
        this.opcode = b;
        this.source = target;
    }

    @Override
    public final Object invoke() {
        // Opcodes 0 through 28 each map to one distinct method; any other byte value, including
        // negatives, falls to p. Renumbering a case changes what every instance built with that
        // opcode does, so its creators and this table must agree.
        switch (this.opcode) {
            case 0:
                return yads.vu0.Y(this.source);
            case 1:
                return yads.vu0.M(this.source);
            case 2:
                return yads.vu0.W(this.source);
            case 3:
                return yads.vu0.x(this.source);
            case 4:
                return yads.vu0.J(this.source);
            case 5:
                return yads.vu0.U(this.source);
            case 6:
                return yads.vu0.S(this.source);
            case 7:
                return yads.vu0.a(this.source);
            case 8:
                return yads.vu0.e0(this.source);
            case 9:
                return yads.vu0.f0(this.source);
            case 10:
                return yads.vu0.K(this.source);
            case 11:
                return yads.vu0.c0(this.source);
            case 12:
                return yads.vu0.Q(this.source);
            case 13:
                return yads.vu0.V(this.source);
            case 14:
                return yads.vu0.b0(this.source);
            case 15:
                return yads.vu0.a0(this.source);
            case 16:
                return yads.vu0.Z(this.source);
            case 17:
                return yads.vu0.G(this.source);
            case 18:
                return yads.vu0.e(this.source);
            case 19:
                return yads.vu0.l(this.source);
            case 20:
                return yads.vu0.u(this.source);
            case 21:
                return yads.vu0.d0(this.source);
            case 22:
                return yads.vu0.f(this.source);
            case 23:
                return yads.vu0.F(this.source);
            case 24:
                return yads.vu0.i(this.source);
            case 25:
                return yads.vu0.z(this.source);
            case 26:
                return yads.vu0.s(this.source);
            case 27:
                return yads.vu0.o(this.source);
            case 28:
                return yads.vu0.H(this.source);
            default:
                return yads.vu0.p(this.source);
        }
    }
}
