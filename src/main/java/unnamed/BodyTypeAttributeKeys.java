package unnamed;

/**
 * Holds one key built at class load from fz8's class and, when it resolves, its full type.
 */
public abstract class BodyTypeAttributeKeys {
    public static final sz bodyTypeAttributeKey;

    static {
        u11 bodyClass = tu6.a(fz8.class);
        jz8 bodyType = null;
        try {
            bodyType = tu6.d(fz8.class);
        } catch (Throwable e) {
            // The full type may be unavailable; the class alone is used then.
        }
        fz8 typeInfo = new fz8(bodyClass, false, bodyType);
        bodyTypeAttributeKey = new sz("BodyTypeAttributeKey", typeInfo);
    }
}
