package unnamed;

/**
 * An event ActionDispatcher kind 9 hands to NavigationState. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members the kind uses).
 */
public interface PageEvent {
}
