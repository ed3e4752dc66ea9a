/*
 * Forwards each payload, cast to Payload, to one of four Dispatcher methods chosen by kind, along
 * with the stored sink and source.
 */
package unnamed;

import yads.Callback;
import yads.Context2;
import yads.Dispatcher;
import yads.Payload;
import yads.SourceInfo;

public final class ResultCallback2 implements Callback {
   public final SourceInfo source;
   public final Context2 sink;
   public final byte kind;

   public ResultCallback2(Context2 sink, SourceInfo source, byte kind) {
      this.kind = kind;
      this.sink = sink;
      this.source = source;
   }

   @Override
   public final void invoke(Object payload) {
      // Kind 0 goes to primary, 1 to tertiary and 2 to secondary; any other value, negatives
      // included, falls back.
      switch (this.kind) {
         case 0:
            Dispatcher.dispatchPrimary(this.sink, this.source, (Payload)payload);
            break;
         case 1:
            Dispatcher.dispatchTertiary(this.sink, this.source, (Payload)payload);
            break;
         case 2:
            Dispatcher.dispatchSecondary(this.sink, this.source, (Payload)payload);
            break;
         default:
            Dispatcher.dispatchFallback(this.sink, this.source, (Payload)payload);
      }

   }
}
