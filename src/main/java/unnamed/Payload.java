package unnamed;

/**
 * The value ActionDispatcher2 cases 7 and 15 carry from the bundle's state into its marks; nothing reads it there.
 */
public class Payload {}
