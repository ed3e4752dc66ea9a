/*
 * Abstract IOException subtype whose constructor always takes both a message and a cause.
 */
package unnamed;

import java.io.IOException;

public abstract class IoFailure extends IOException {
    public IoFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
