/*
 * Callback that passes a fixed receiver and its argument to yads.dv0.a and returns that result.
 */
package unnamed;

public final class ArgumentDispatcher implements UnaryCallback {
   public final byte mode;
   public final Placeholder receiver;

   public ArgumentDispatcher(Placeholder receiver, byte mode) {
      this.mode = mode;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object value) {
      // Mode 0 casts the value to yads.jv0 and any other mode casts it to yads.ke1, so a value of
      // the wrong type throws ClassCastException.
      switch (this.mode) {
         case 0:
            return yads.dv0.a(this.receiver, (yads.jv0) value);
         default:
            return yads.dv0.a(this.receiver, (yads.ke1) value);
      }
   }
}
