package unnamed;

/**
 * Compose UI's semantics Role under the name the callers use (Role is a value class, so Java can't
 * construct or extend it): a is the role's int value, as the callers read it.
 */
public final class b27 {
    public final int a;

    public b27(int a) {
        this.a = a;
    }
}
