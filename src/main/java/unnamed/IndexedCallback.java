/*
 * Binds a row and column index to a target so that either interface can call back into it with
 * that position. a passes the indices and a current model row to the target as yads.as. invoke
 * passes them with a payload to yads.rn0.a, treating the target as yads.cf. The target must match
 * whichever type the called method casts to.
 */
package unnamed;

public final class IndexedCallback implements yads.je5, yads.ob3 {

    public final Object target;
    public final int rowIndex;
    public final int columnIndex;

    public IndexedCallback(
            final int rowIndex,
            final int columnIndex,
            final Object target
    ) {
        this.target = target;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public final int a(int currentModelRow) {
        return ((yads.as) this.target).a(this.rowIndex, this.columnIndex, currentModelRow);
    }

    @Override
    public void invoke(Object payload) {
        yads.cf ruleContext = (yads.cf) target;
        yads.rn0.a(ruleContext, rowIndex, columnIndex, (yads.ef) payload);
    }
}
