package unnamed;

/** The layout node's composite-key setter (a NodeSetter of an Integer). */
public interface KeySetter extends NodeSetter {
}
