/*
 * Coroutine that carries a timeout in milliseconds and, when run as a Runnable, dispatches a
 * TimeoutSignal with a readable message. Its context comes from the continuation it wraps, and
 * nameString appends the time to the base name, as in name(timeMillis=500).
 */
package unnamed;

import kotlinx.coroutines.CoroutineName;
import kotlin.coroutines.Continuation;

public final class TimeoutCoroutine extends CoroutineBase implements Runnable {
   public final long timeMillis;

   public TimeoutCoroutine(long timeMillis, Continuation continuation) {
      super(continuation, continuation.getContext());
      this.timeMillis = timeMillis;
   }

   @Override
   public final String nameString() {
      StringBuilder builder = new StringBuilder(super.nameString());
      builder.append("(timeMillis=");
      return BuilderUtil.appendLong(builder, this.timeMillis, ')');
   }

   @Override
   public final void run() {
      ComposeHost context = this.context;
      DelayKt.checkNotNull(context);
      // If the context holds a CoroutineName, that name is placed in quotes ahead of the message.
      CoroutineName coroutineName = (CoroutineName) context.get(CoroutineName.KEY);
      String name;
      if (coroutineName != null) {
         name = coroutineName.name;
      } else {
         name = null;
      }

      String message = SqlStringsKt.format(this.timeMillis, "Timed out waiting for ", " ms");
      if (name != null) {
         StringBuilder builder = BuilderUtil.start("Coroutine \"", name, "\" ");
         // With a name present, the message's first letter is lowercased to follow the prefix, so
         // a message starting with Timed continues as timed.
         if (message.length() > 0) {
            message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
         }

         message = builder.append(message).toString();
      }

      this.dispatch(new TimeoutSignal(message, this));
   }
}
