/*
 * A future cancelled without interruption in its own constructor; CANCELLED is null when dnb.f is
 * true.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class CancelledFuture extends AbstractFuture {
   public static final CancelledFuture CANCELLED = dnb.f ? null : new CancelledFuture();

   public CancelledFuture() {
      this.cancel(false);
   }
}
