package unnamed;

/**
 * What ActionDispatcher kinds 3 and 4 draw on. Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members the kind uses).
 */
public interface DrawCanvas {
}
