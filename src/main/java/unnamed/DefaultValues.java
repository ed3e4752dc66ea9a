package unnamed;

/**
 * The value Defaults.defaults holds (Defaults creates it with no arguments). No file calls a member
 * of it or tells more of it, so it has none.
 */
public class DefaultValues {
}
