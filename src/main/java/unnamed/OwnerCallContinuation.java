/*
 * Continuation frame for a suspending call on an InkStoryClient. When resumed it stores the
 * result, sets the label's sign bit and calls fetchBookList again with itself.
 */
package unnamed;

public final class OwnerCallContinuation extends Continuation3 {
   public Object result;
   public int label;
   public final InkStoryClient owner;

   public OwnerCallContinuation(InkStoryClient owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchBookList(0, null, null, this);
   }
}
