/*
 * Screen event that carries a collection name and is compared, hashed and printed by that name
 * alone.
 */
package unnamed;

public final class CollectionCreated implements ScreenEvent {
    public final String name;

    public CollectionCreated(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        // name must be non-null, because it is dereferenced here and in hashCode.
        if (this != other) {
            return other instanceof CollectionCreated
                && this.name.equals(((CollectionCreated) other).name);
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderUtil.concat("CollectionCreated(name=", this.name, ")");
    }
}
