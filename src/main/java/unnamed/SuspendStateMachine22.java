/*
 * On resume, this continuation frame stores the result, sets the sign bit of label, and calls
 * BackupScheduler.schedulePeriodicBackup again with itself.
 */
package unnamed;

public final class SuspendStateMachine22 extends Continuation3 {

   public Object result;
   public int label;
   public final BackupScheduler owner;

   public SuspendStateMachine22(BackupScheduler owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
      // they were.
      this.label |= Integer.MIN_VALUE;
      return this.owner.schedulePeriodicBackup(this);
   }
}
