/*
 * Continuation object for owner's load. Resuming stores the result and calls load again with this
 * same object.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendStateMachine3 extends Continuation3 {
    public ItemSnapshot savedItem;
    public RequestSnapshot savedRequest;
    public String firstText;
    public EntrySnapshot savedEntry;
    public Object savedObject;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public ArrayList collected;
    public Object result;
    public int label;
    public final MangaSource2 owner;

    public SuspendStateMachine3(MangaSource2 mangaSource2, Continuation3 continuation) {
        super(continuation);
        this.owner = mangaSource2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the standard Kotlin suspend-function layout, the sign bit on label is what tells a
        // resumed call apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
