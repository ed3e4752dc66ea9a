/*
 * Subclass of ApiException2 that adds no members, so it behaves exactly like its parent.
 */
package unnamed;

public final class PlaceholderMessage extends ApiException2 {
}
