package unnamed;

/**
 * A route ActionDispatcher kind 7 pops. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members the kind uses).
 */
public interface SerializableRoute {
}
