package unnamed;

public final class DispatchFunction implements ObjectFunction {
   public final byte kind;
   public final yads.je1 target;
   public final yads.xc1 context;
   public final yads.w52 payload;

   public DispatchFunction(yads.je1 target, yads.xc1 context, yads.w52 payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.context = context;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 calls b; every other kind falls through to a, so an unknown kind is never rejected.
      switch (this.kind) {
         case 0:
            return yads.cd1.b(this.target, this.context, this.payload, value);
         default:
            return yads.cd1.a(this.target, this.context, this.payload, value);
      }
   }
}
