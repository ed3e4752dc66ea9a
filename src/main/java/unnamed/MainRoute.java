package unnamed;

/**
 * Stateless route whose instances all compare equal.
 */
public final class MainRoute implements SerializableRoute {
    public static final MainRoute INSTANCE = new MainRoute();
    /**
     * Created on first use by serializer(), not when the class loads.
     */
    public static final LazyValue lazySerializer = Lazies.create(SafetyMode.PUBLICATION, new SampleValueProvider((byte) 1));

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Constant, because every instance is equal to every other.
        return -675223951;
    }

    public final TypeSerializer serializer() {
        return (TypeSerializer) lazySerializer.getValue();
    }

    public final String toString() {
        return "MainRoute";
    }
}
