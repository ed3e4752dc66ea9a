package unnamed;

/** Marks a dialog kind that is dismissed without an answer. */
public interface Dismissible {
}
