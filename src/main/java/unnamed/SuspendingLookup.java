/*
 * Keeps the locals of LookupOwner.lookup across suspensions: the current slot, key, two maps and
 * an iterator. On resume it stores the result, sets the sign bit of label and calls lookup again
 * with itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;

public final class SuspendingLookup extends Continuation3 {
    public Slot entry;
    public final LookupOwner owner;
    public Object key;
    public LinkedHashMap cache;
    public LinkedHashMap map;
    public Iterator iterator;
    public int label;
    public Object result;

    public SuspendingLookup(LookupOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.lookup(this);
    }
}
