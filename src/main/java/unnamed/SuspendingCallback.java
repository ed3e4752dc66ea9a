/*
 * Continuation for a suspending call on LockOwner.control. invokeSuspend stores the resumed
 * result, sets the top bit of label and calls control again with this object, whose public fields
 * it can read and write.
 */
package unnamed;

public final class SuspendingCallback extends Continuation3 {
   public Mutex savedMutex;
   public Object result;
   public int label;
   public final LockOwner owner;

   public SuspendingCallback(LockOwner owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.control(null, this);
   }
}
