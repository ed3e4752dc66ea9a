package unnamed;

/**
 * The event ResponseListener.onResponse is given. No file calls a member of it or tells more of it,
 * so it has none.
 */
public interface ResponseEvent {
}
