/*
 * Continuation for MangaSiteSource.load. On resume it stores the result, sets the top bit of label
 * and calls load again with itself; its public fields stay available to load between calls.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation3 {
   public MangaSiteSource savedSource;
   public int savedIndex;
   public Object result;
   public int label;
   public final MangaSiteSource owner;

   public SuspendingContinuation(MangaSiteSource owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
