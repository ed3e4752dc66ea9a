package unnamed;

/**
 * ActionDispatcher kind 27's receiver (its onError reference). Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses).
 */
public interface ErrorHandler {
    void onError(Throwable error);

    // settab: invoked as a cancellation handler (SwitchLambda2 kind 4).
    default void invoke(Throwable error) {
        onError(error);
    }
}
