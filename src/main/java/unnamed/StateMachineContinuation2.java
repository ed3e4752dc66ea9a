/*
 * Continuation frame for a suspending execute call on a SuspendValue. It keeps a pending spec and
 * a started flag across suspension. When resumed it stores the result, sets the label's sign bit
 * and calls execute again with itself.
 */
package unnamed;

public final class StateMachineContinuation2 extends Continuation3 {
   public FileWriteSpec pending;
   public boolean started;
   public Object result;
   public int label;
   public final SuspendValue owner;

   public StateMachineContinuation2(SuspendValue owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
