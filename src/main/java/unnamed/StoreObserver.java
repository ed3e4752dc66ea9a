package unnamed;

/**
 * An observer ActionDispatcher kind 26's receiver (SelectionHandle) keeps. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses).
 */
public interface StoreObserver {
}
