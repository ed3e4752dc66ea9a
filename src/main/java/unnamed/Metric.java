package unnamed;

/**
 * A named rectangle of four side keys ("name left", "name top", ...) that an InsetsTarget is given
 * values for.
 */
public final class Metric {
    public final String name;
    private final String left;
    private final String top;
    private final String right;
    private final String bottom;

    public Metric(String name) {
        this.name = name;
        this.left = name.concat(" left");
        this.top = name.concat(" top");
        this.right = name.concat(" right");
        this.bottom = name.concat(" bottom");
    }

    public final Object getLeft() {
        return this.left;
    }

    public final Object getTop() {
        return this.top;
    }

    public final Object getRight() {
        return this.right;
    }

    public final Object getBottom() {
        return this.bottom;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
