/*
 * Abstract checked exception whose message is the sequence's text, or null when the sequence is
 * null.
 */
package unnamed;

public abstract class BaseTextException extends Exception {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public BaseTextException(CharSequence sequence, String str) {
        super(sequence != null ? sequence.toString() : null);
    }
}
