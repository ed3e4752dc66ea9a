package unnamed;

public abstract class u01 {
    public static final c71 e;
    public static final c71 f;
    public static final c71 c;
    public static final c71 b;
    public static final c71 a;
    public static final float d;

    static {
        // Read only so that c37 is initialized first.
        Object shapeToken = c37.a;
        a = c71.Primary;
        b = c71.OnSurface;
        c = c71.OnPrimary;
        d = 40.0F;
        // Must come after b is assigned; e and b both hold OnSurface.
        e = b;
        f = c71.OnSurfaceVariant;
    }
}
