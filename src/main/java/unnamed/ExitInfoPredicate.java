/*
 * Tests an ApplicationExitInfo against a stored long value and returns a Boolean. Kind 0 routes to
 * one static check and every other kind to a second check; both checks receive the stored value
 * and the exit info.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import kotlin.jvm.functions.Function1;

public final class ExitInfoPredicate implements Function1 {
   public final byte kind;
   public final long reason;

   public ExitInfoPredicate(byte kind, long reason) {
      this.kind = kind;
      this.reason = reason;
   }

   @Override
   public final Object invoke(Object p) {
      byte kind = this.kind;
      long reason = this.reason;
      ApplicationExitInfo info = (ApplicationExitInfo) p;
      boolean result;
      switch (kind) {
         case 0:
               result = yads.si.a(reason, info);
               return result;
         default:
               result = yads.si.b(reason, info);
               return result;
      }
   }
}
