package unnamed;

/**
 * The base of the vector path commands (ReflectiveQuadSegment extends it; PathMorph compares two
 * commands by their class). What the int its subclass passes up means is in no file, and no file
 * calls a member of it, so it keeps nothing.
 */
public abstract class PathSegment {
    public PathSegment(int flags) {
    }
}
