package unnamed;

/**
 * ActionDispatcher kind 16's receiver (its onEvent reference). Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses).
 */
public interface PageLoader {
    void onEvent(PageEventPayload payload);
}
