package unnamed;

/**
 * The key type KeyHolder holds. No file calls a member of it (KeyHolder uses only equals and
 * hashCode) or tells more of it, so it has none.
 */
public interface KeyMaterial {
}
