/*
 * Holds the suspended state of fetchChapterPages; invokeSuspend stores the result, sets the top
 * bit of label to mark a resumption, and calls fetchChapterPages again with itself.
 */
package unnamed;

public final class IndexedContinuation extends Continuation3 {
    public Object result;

    public long offset;

    public int label;

    public final MangaReaderSource owner;

    public IndexedContinuation(MangaReaderSource source, Continuation3 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchChapterPages(null, this);
    }
}
