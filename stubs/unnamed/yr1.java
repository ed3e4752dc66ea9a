// Stand-in for a DataStore internal (an update block run with a request's entries): not served here. Its
// constructor only.
package unnamed;

import kotlin.coroutines.Continuation;

public final class yr1 {
    public final ys1 store;
    public final vr1 block;
    public final ta0 request;

    public yr1(ys1 store, vr1 block, ta0 request, Continuation completion) {
        this.store = store;
        this.block = block;
        this.request = request;
    }
}
