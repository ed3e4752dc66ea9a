package unnamed;

/**
 * The key under which a text field's handle information (a PointerEvent) is set.
 */
public final class Qualifier {
    public static final Object KEY = new Qualifier("SelectionHandleInfo");

    public final String name;

    private Qualifier(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
