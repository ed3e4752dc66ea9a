package unnamed;

import kotlin.collections.AbstractList;

/**
 * Kotlin's AbstractList under the obfuscated name SubListView extends; the int its constructor takes
 * is not used.
 */
public abstract class v1 extends AbstractList {
    protected v1(int unused) {
    }
}
