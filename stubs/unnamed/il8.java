// Stand-in for kotlinx.coroutines' ThreadState (kotlinx.coroutines.internal, not reachable from here) as the
// context fold of TypedCombiner kind 28 fills it: a is the context, b the values updateThreadContext
// returned, c the elements they came from, d the next free index. Called members only.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class il8 {
    public final CoroutineContext a;
    public final Object[] b;
    public final yk8[] c;
    public int d;

    public il8(CoroutineContext a, int n) {
        this.a = a;
        this.b = new Object[n];
        this.c = new yk8[n];
    }
}
