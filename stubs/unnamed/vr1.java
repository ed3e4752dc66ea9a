// Stand-in for a DataStore internal (an update block of the store): not served here. Its constructor only.
package unnamed;

import kotlin.coroutines.Continuation;

public final class vr1 {
    public final ys1 store;
    public final int kind;

    public vr1(ys1 store, Continuation completion, int kind) {
        this.store = store;
        this.kind = kind;
    }
}
