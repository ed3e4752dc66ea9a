/*
 * On resume, this continuation frame stores the result, sets the sign bit of label, and calls
 * SuspendingRunner.run again with itself.
 */
package unnamed;

public final class SuspendStateMachine4 extends Continuation3 {

   public Object result;
   public int label;
   public final SuspendingRunner owner;

   public SuspendStateMachine4(SuspendingRunner owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Resuming always passes 0L as the first argument.
      return this.owner.run(0L, this);
   }
}
