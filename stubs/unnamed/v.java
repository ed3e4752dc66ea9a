// Stand-in for a DataStore internal (the block of a store update run under its context element): not
// served here; its body is not reachable, so it gives null.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class v implements Function2<Object, Object, Object> {
    public final ys1 store;
    public final ya3 transform;
    public final hf6 handler;

    public v(ys1 store, ya3 transform, hf6 handler, Continuation completion) {
        this.store = store;
        this.transform = transform;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return null;
    }
}
