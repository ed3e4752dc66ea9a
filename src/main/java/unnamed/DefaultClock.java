package unnamed;

/**
 * The singleton DefaultValueFactory kind 2 wraps. No file calls a member of it and its body is in
 * no file: a member-less type under the name given.
 */
public final class DefaultClock {
    public static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {
    }
}
