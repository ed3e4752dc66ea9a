package unnamed;

/**
 * A semantics property key under the name the callers use (Compose's SemanticsPropertyKey is final, so
 * a Java class under this name can't be it): a is the key's name.
 */
public final class xd7 {
    public final String a;

    public xd7(String a) {
        this.a = a;
    }
}
