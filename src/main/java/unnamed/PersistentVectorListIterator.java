/*
 * Steps a list iterator through a persistent vector stored as a tree, caching in nodePath the
 * chain of nodes down to the leaf that holds the current index. next and previous read the element
 * straight from that cached leaf. When an index segment rolls over, shiftPath and fillPath refresh
 * only the path levels below the highest segment that rolled. atEnd marks the position just past
 * the last element, where the path stays on the last element's leaf so previous can return it
 * without rebuilding.
 */
package unnamed;

/**
 * Walks a tree of 32-slot arrays. nodePath holds one node per level, root first and leaf last,
 * with five index bits per level.
 */
// s7lib12: w1 is the Compose runtime's (shaded kotlinx.collections.immutable) AbstractListIterator; d/e are its index/size.
public final class PersistentVectorListIterator extends androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator {
    public Object[] nodePath;
    public int treeDepth;
    public boolean atEnd;

    public PersistentVectorListIterator(Object[] root, int index, int size, int treeDepth) {
        super(index, size);
        root.getClass();
        this.treeDepth = treeDepth;
        this.nodePath = new Object[treeDepth];
        // No element exists at index == size, so the path is built for index - 1 and atEnd is set
        // instead.
        int isAtEnd = index == size ? 1 : 0;
        this.atEnd = isAtEnd != 0;
        this.nodePath[0] = root;
        fillPath(index - isAtEnd, 1);
    }

    public final Object currentElement() {
        // The low five bits pick the slot in the leaf; index 1000 uses slot 1000 & 31 = 8.
        int indexInTree = getIndex() & 0x1F;
        Object currentNode = this.nodePath[this.treeDepth - 1];
        currentNode.getClass();
        return ((Object[]) currentNode)[indexInTree];
    }

    public final void fillPath(int index, int fromLevel) {
        // The shift starts at the value for fromLevel and drops by 5 per level. With depth 3,
        // index 1000 and fromLevel 1, the segments are (1000 >> 10) & 31 = 0 and then (1000 >> 5)
        // & 31 = 31.
        int shift = (this.treeDepth - fromLevel) * 5;
        for (int level = fromLevel; level < this.treeDepth; level++) {
            Object parentNode = this.nodePath[level - 1];
            parentNode.getClass();
            this.nodePath[level] = ((Object[]) parentNode)[androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.UtilsKt.indexSegment(index, shift)];
            shift -= 5;
        }
    }

    public final void shiftPath(int direction) {
        int shift = 0;
        // Counts the low segments equal to direction: 0 after a forward step, or 31 after a
        // backward one, meaning the index crossed that many node boundaries. Stepping from 31 to
        // 32 finds one such segment, so shift becomes 5 and only the leaf is refilled. next calls
        // this only with an index of at least 1.
        while (androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.UtilsKt.indexSegment(getIndex(), shift) == direction) {
            shift += 5;
        }
        if (shift > 0) {
            int fromLevel = this.treeDepth - 1 - (shift / 5);
            fillPath(getIndex(), fromLevel + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object element = currentElement();
            setIndex(getIndex() + 1);
            // Reaching size sets atEnd and leaves the path on the last leaf, rather than
            // descending toward a leaf that does not exist.
            if (getIndex() == getSize()) {
                this.atEnd = true;
            } else {
                shiftPath(0);
            }
            return element;
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            setIndex(getIndex() - 1);
            // With atEnd set, the path already points at the last element's leaf, so after the
            // decrement the element is read without any path change.
            if (this.atEnd) {
                this.atEnd = false;
                return currentElement();
            } else {
                shiftPath(31);
                return currentElement();
            }
        }
        throw new java.util.NoSuchElementException();
    }
}
