/*
 * Random-access List contract that adds subListFrom, taking a start index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedListView extends List, RandomAccess {
    IndexedListView subListFrom(int i);
}
