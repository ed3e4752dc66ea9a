/*
 * Resumes loadFilteredTags: invokeSuspend stores the resumed value in result, sets the top bit of
 * label and calls the loader again with this same continuation.
 */
package unnamed;

public final class StateMachineContinuation3 extends jj1 {
    public boolean savedFlag;
    public Object result;
    public int label;
    public final SearchResultLoader loader;

    public StateMachineContinuation3(SearchResultLoader searchResultLoader, jj1 completion) {
        super(completion);
        this.loader = searchResultLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.loader.loadFilteredTags(null, false, this);
    }
}
