package unnamed;

/**
 * A value ActionDispatcher2 case 5 tells apart (true for anything that is not a Placeholder).
 */
public class Placeholder {
}
