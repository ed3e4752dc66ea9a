package unnamed;

/**
 * Compose's WindowInsetsSides name list under the name SidedInsets.toString uses: each side's name
 * is appended to the builder, '+' between two names.
 */
public final class MainDispatcherProvider {
    private MainDispatcherProvider() {
    }

    public static void append(String name, StringBuilder names) {
        if (names.length() > 0) {
            names.append('+');
        }
        names.append(name);
    }
}
