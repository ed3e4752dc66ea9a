package unnamed;

/**
 * An event ActionDispatcher kind 16 hands to PageLoader. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members the kind uses).
 */
public interface PageEventPayload {
}
