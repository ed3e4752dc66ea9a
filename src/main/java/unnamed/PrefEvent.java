package unnamed;

/**
 * An entry ActionDispatcher kind 6 selects. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members the kind uses).
 */
public interface PrefEvent {
}
