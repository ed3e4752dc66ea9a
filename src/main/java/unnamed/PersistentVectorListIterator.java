package unnamed;

/**
 * Walks a tree of 32-slot arrays. nodePath holds one node per level, root first and leaf last,
 * with five index bits per level.
 */
public final class PersistentVectorListIterator extends w1 {
    public Object[] nodePath;
    public int treeDepth;
    public boolean atEnd;

    public PersistentVectorListIterator(Object[] root, int index, int size, int treeDepth) {
        root.getClass();
        super(index, size, (byte) 0);
        this.treeDepth = treeDepth;
        this.nodePath = new Object[treeDepth];
        // At the end, the path is filled for the last element and atEnd is set, so previous() can
        // return that element without moving the path.
        int isAtEnd = index == size ? 1 : 0;
        this.atEnd = isAtEnd != 0;
        this.nodePath[0] = root;
        fillPath(index - isAtEnd, 1);
    }

    public final Object currentElement() {
        int indexInTree = this.d & 0x1F;
        Object currentNode = this.nodePath[this.treeDepth - 1];
        currentNode.getClass();
        return ((Object[]) currentNode)[indexInTree];
    }

    public final void fillPath(int index, int fromLevel) {
        // For example, with treeDepth 3 starting at level 1, shift is 10 and then 5 for the last
        // level.
        int shift = (this.treeDepth - fromLevel) * 5;
        for (int level = fromLevel; level < this.treeDepth; level++) {
            Object parentNode = this.nodePath[level - 1];
            parentNode.getClass();
            this.nodePath[level] = ((Object[]) parentNode)[va8.i(index, shift)];
            shift -= 5;
        }
    }

    public final void shiftPath(int direction) {
        int shift = 0;
        while (va8.i(this.d, shift) == direction) {
            shift += 5;
        }
        if (shift > 0) {
            // Each five bits of shift is one level to refill from the bottom. A shift of 0 keeps
            // the whole path.
            int fromLevel = this.treeDepth - 1 - (shift / 5);
            fillPath(this.d, fromLevel + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object element = currentElement();
            this.d++;
            if (this.d == this.e) {
                this.atEnd = true;
            } else {
                shiftPath(0);
            }
            return element;
        }
        ar9.c();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.d--;
            if (this.atEnd) {
                this.atEnd = false;
                return currentElement();
            } else {
                shiftPath(31);
                return currentElement();
            }
        }
        ar9.c();
        return null;
    }
}
