package unnamed;

/**
 * The value WorkSpecQueries kind 12 hands back unchanged (an identity lambda). The class is not in
 * the files and no member of it is used.
 */
public final class RawValue {
}
