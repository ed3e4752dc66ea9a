package unnamed.marks;

/**
 * The key of the first mark ActionDispatcher2 cases 7 and 15 put into a Bundle2 (unnamed.Keys is the
 * censorship lists, another thing under the same name).
 */
public final class Keys {
    public static final Object PRIMARY = new Object();

    private Keys() {
    }
}
