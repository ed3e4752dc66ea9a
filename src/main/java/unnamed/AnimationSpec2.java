package unnamed;

/**
 * The animation spec an AnimationState runs (its animationSpec field; DelegatingAdapter's spring kind is one).
 * The files call no member of it through this type.
 */
public interface AnimationSpec2 {
}
