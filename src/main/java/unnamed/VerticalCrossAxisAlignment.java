/*
 * Adapts a VerticalAlignment to the cross-axis alignOffset call. Equality and hash delegate to the
 * wrapped alignment.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends ChannelBase {
    public final VerticalAlignment vertical;

    public VerticalCrossAxisAlignment(VerticalAlignment vertical) {
        this.vertical = vertical;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VerticalCrossAxisAlignment)) {
            return false;
        } else {
            VerticalCrossAxisAlignment alignment = (VerticalCrossAxisAlignment) other;
            return ComposeUtils.areEqual(this.vertical, alignment.vertical);
        }
    }

    @Override
    public final int hashCode() {
        return this.vertical.hashCode();
    }

    @Override
    public final int alignOffset(int space, int size, Direction direction) {
        // direction is not used. The arguments go to align as size then space, the reverse of this
        // method's order, so space 100 and size 40 become align(40, 100).
        return this.vertical.align(size, space);
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ")";
    }
}
