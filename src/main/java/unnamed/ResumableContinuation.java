/*
 * Holds the resumption state for the suspending MangaDetailViewModel.buildMangaInfo. On resume it
 * stores the result, sets the label's sign bit, and re-enters buildMangaInfo with null arguments
 * and this continuation.
 */
package unnamed;

public final class ResumableContinuation extends Continuation3 {

    public ItemList2 flowCollector;
    public Object result;
    public int label;
    public final MangaDetailViewModel owner;

    public ResumableContinuation(MangaDetailViewModel owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of whatever step number label already holds.
        label |= 0x80000000;
        return owner.buildMangaInfo(null, null, this);
    }
}
