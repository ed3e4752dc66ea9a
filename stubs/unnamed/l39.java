// Stand-in for a DataStore internal (the coroutine context element marking a store being updated, with its
// parent): not served here. a(store) is its nested-update check; the real one is not reachable.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class l39 extends AbstractCoroutineContextElement {
    public static final Key KEY = new Key();

    public final l39 parent;
    public final ys1 store;

    public l39(l39 parent, ys1 store) {
        super(KEY);
        this.parent = parent;
        this.store = store;
    }

    public void a(ys1 store) {
    }

    public static final class Key implements CoroutineContext.Key<l39> {
    }
}
