package unnamed;

public final class CancelledFuture extends BaseFuture {
   public static final CancelledFuture CANCELLED = FutureSettings.GENERATE_CAUSES ? null : new CancelledFuture();

   public CancelledFuture() {
      this.cancel(false);
   }
}
