package unnamed;

/**
 * The base class xz9 (a review request's info: a pending intent and a no-op flag) extends. No file
 * calls a member of it or tells more of it, so it has none.
 */
public abstract class ReviewInfoBase {
}
