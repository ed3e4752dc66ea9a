package unnamed;

/**
 * Receiver of LambdaHandler kind 2: hands each item reference an ItemHandler of kind 1 over itself.
 */
public interface MapOwner {
}
