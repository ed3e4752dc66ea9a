/*
 * The retry intent of the downloads screen, one shared instance whose toString gives its class
 * name.
 */
package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): retry.
 */
public final class PreviewRetry implements PreviewEvent {
    public static final PreviewRetry INSTANCE = new PreviewRetry();

    private PreviewRetry() {
    }

    @Override
    public final String toString() {
        return "PreviewRetry";
    }
}
