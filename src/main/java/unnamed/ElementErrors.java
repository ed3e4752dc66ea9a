package unnamed;

import java.util.NoSuchElementException;

/**
 * Kotlin's first { } failure under the name the callers use: throws NoSuchElementException.
 */
public final class ElementErrors {
    private ElementErrors() {
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
