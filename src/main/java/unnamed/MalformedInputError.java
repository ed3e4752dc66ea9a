/*
 * Wraps a MalformedInputException with input length 0 whose getMessage returns the message given
 * to the constructor.
 */
package unnamed;

import java.nio.charset.MalformedInputException;

public final class MalformedInputError extends MalformedInputException{
    public final String message;
    public MalformedInputError(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
