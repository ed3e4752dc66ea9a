package unnamed;

/** compose-runtime's empty slot marker under another name the callers use: the same value as dc1.a. */
public final class ComposerEmpty {
    public static final Object EMPTY = dc1.a;
    public static final Object a = dc1.a;
    public static final Object empty = dc1.a;
    public static final Object marker = dc1.a;

    private ComposerEmpty() {
    }
}
