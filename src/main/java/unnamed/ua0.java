package unnamed;

/**
 * The type SceneTransition's createAnimator takes, under the obfuscated name it uses. No file calls a
 * member of it or tells more of it, so it has none.
 */
public interface ua0 {
}
