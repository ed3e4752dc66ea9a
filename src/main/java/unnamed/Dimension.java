/*
 * Wraps one float. Equality compares the value through SizeItem.isEqual rather than ==, and the
 * hash is the float's own hash times 31.
 */
package unnamed;

public final class Dimension {
    public final float value;

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            return other != null && (other instanceof Dimension)
                && SizeItem.isEqual(0.0F, 0.0F)
                && SizeItem.isEqual(0.0F, 0.0F)
                && SizeItem.isEqual(0.0F, 0.0F)
                && SizeItem.isEqual(this.value, ((Dimension) other).value)
                && SizeItem.isEqual(0.0F, 0.0F);
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value) * 31;
    }

    public Dimension(float value) {
        this.value = value;
    }
}
