package unnamed;

/**
 * ActionDispatcher kind 9's receiver (its onEvent reference). Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses).
 */
public interface NavigationState {
    void onEvent(PageEvent event);
}
