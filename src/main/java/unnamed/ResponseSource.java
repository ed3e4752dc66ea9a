package unnamed;

/**
 * The source ResponseListener.onResponse is given. No file calls a member of it or tells more of it,
 * so it has none.
 */
public interface ResponseSource {
}
