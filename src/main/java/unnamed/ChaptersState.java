/*
 * Immutable value pairing an items list with a current index; equals, hashCode and toString each
 * use both fields.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;

public final class ChaptersState {
    public final ImmutableList items;
    public final int currentIndex;

    public ChaptersState(ImmutableList items, int currentIndex) {
        this.items = items;
        this.currentIndex = currentIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChaptersState)) {
            return false;
        }
        ChaptersState chaptersState = (ChaptersState) obj;
        // Items are compared through s24.R, and the index with ==.
        if (!s24.R(this.items, chaptersState.items)) {
            return false;
        }
        return this.currentIndex == chaptersState.currentIndex;
    }

    @Override
    public final int hashCode() {
        // Items hash times 31 plus the index; hash 10 and index 2 give 312, and large values wrap
        // in int arithmetic.
        return Integer.hashCode(this.currentIndex) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Chapters(items=" + this.items + ", currentIndex=" + this.currentIndex + ")";
    }
}
