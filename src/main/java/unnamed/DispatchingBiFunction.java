/*
 * Forwards text, two suppliers and the Composer argument to one of two static calls chosen by
 * kind. Kind 0 goes to UiTextResolver.resolve and every other kind to SqlUtil.execute, each
 * passing ComposeHelper.changedFlags(1) as the flags.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DispatchingBiFunction implements SuspendFunction2 {
   public final byte kind;
   public final String text;
   public final Supplier first;
   public final Supplier second;

   public DispatchingBiFunction(String text, Supplier first, Supplier second, int unused, byte kind) {
      this.kind = kind;
      this.text = text;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composerArgument, Object changed) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Supplier second = this.second;
      Supplier first = this.first;
      String text = this.text;
      Composer composer = (Composer) composerArgument;
      ((Integer) changed).getClass();
      switch (kind) {
         case 0:
            UiTextResolver.resolve(text, first, second, composer, ComposeHelper.changedFlags(1));
            return unit;
         default:
            SqlUtil.execute(text, first, second, composer, ComposeHelper.changedFlags(1));
            return unit;
      }
   }
}
