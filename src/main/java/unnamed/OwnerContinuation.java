/*
 * Holds the suspended state of ReportViewModelState.syncFavorites; invokeSuspend saves the resumed
 * value, sets the label's sign bit and re-enters syncFavorites with itself.
 */
package unnamed;

public final class OwnerContinuation extends Continuation22 {
    public Object result;
    public int label;
    public final ReportViewModelState owner;

    public OwnerContinuation(ReportViewModelState reportViewModelState, Continuation22 continuation22) {
        super(continuation22);
        this.owner = reportViewModelState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncFavorites(this);
    }
}
