package unnamed;

public final class InstantSerializer implements e74 {

    public static final InstantSerializer INSTANCE;
    public static final zc6 DESCRIPTOR;

    @Override
    public final if7 getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(gj2 gj2Var, Object value) {
        // Written as the instant's toString text; deserialize parses that string back with f14.C,
        // so both must agree.
        zy3 instant = (zy3) value;
        instant.getClass();
        String instantText = instant.toString();
        gj2Var.s(instantText);
    }

    @Override
    public final Object deserialize(fw1 decoder) {
        zy3 companion = zy3.e;
        String timeString = decoder.t();
        return f14.C(timeString);
    }

    static {
        INSTANCE = new InstantSerializer();
        // Descriptor serial name is "kotlin.time.Instant" with kind wc6.x.
        DESCRIPTOR = new zc6("kotlin.time.Instant", wc6.x);
    }

}
