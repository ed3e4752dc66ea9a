package unnamed;

/**
 * Two-argument callback that replays one of three calls with the arguments captured at
 * construction. Each constructor fixes kind to match the argument types it stores.
 */
public final class DispatchFunction2 implements ya3 {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final c85 modifier;
    public final int changed;
    public final byte flags;

    public DispatchFunction2(c85 modifier, ok7 first, eu0 second, fu0 third, na1 fourth, int changed, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        // flags is narrowed to a byte, so only the low eight bits survive and values above 127
        // turn negative; for example 0x1FF is stored and passed on as -1.
        this.flags = (byte) flags;
    }

    public DispatchFunction2(b18 first, ia3 second, c85 modifier, b18 third, gf2 fourth, int changed, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.flags = (byte) flags;
    }

    public DispatchFunction2(la1 first, b18 second, hf8 third, c85 modifier, b18 fourth, int changed, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.fourth = fourth;
        this.changed = changed;
        this.flags = (byte) flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Each branch casts the stored fields to the types its constructor accepted. A kind must
        // only reach the branch written for the same constructor.
        switch (this.kind) {
            case 0 -> {
                // The second argument must be a non-null Integer. Its value is never used; the
                // cast and getClass() only make a wrong or null argument throw here.
                cc3 composer = (cc3) o;
                ((Integer) o1).getClass();
                // The lowest bit of changed is set before the value goes through m27.e0. Every
                // branch repeats this step.
                int updatedChanged = m27.e0(this.changed | 1);
                hzb.c(this.modifier, (ok7) this.first, (eu0) this.second, (fu0) this.third, (na1) this.fourth, composer, updatedChanged, this.flags);
                return s19.a;
            }
            case 1 -> {
                cc3 composer = (cc3) o;
                ((Integer) o1).getClass();
                int updatedChanged = m27.e0(this.changed | 1);
                vx6.b((la1) this.first, (b18) this.second, (hf8) this.third, this.modifier, (b18) this.fourth, composer, updatedChanged, this.flags);
                return s19.a;
            }
            // Any kind other than 0 or 1 lands here, but only the third constructor sets 2.
            default -> {
                cc3 composer = (cc3) o;
                ((Integer) o1).getClass();
                int updatedChanged = m27.e0(this.changed | 1);
                m27.q((b18) this.first, (ia3) this.second, this.modifier, (b18) this.third, (gf2) this.fourth, composer, updatedChanged, this.flags);
                return s19.a;
            }
        }
    }
}
