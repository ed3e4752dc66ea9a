/*
 * IOException carrying a public retryable flag, which starts false and can be set by callers.
 */
package unnamed;

import java.io.IOException;

public class RetryableIOException extends IOException {
   public boolean retryable;

   public RetryableIOException(String message) {
      super(message);
   }

   public RetryableIOException(String message, Throwable cause) {
      super(message, cause);
   }
}
