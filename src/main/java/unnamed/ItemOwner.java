package unnamed;

/**
 * Receiver of LambdaHandler kind 19 (an ItemHandler of kind 5 per item) and owner of a ReflowAction.
 */
public interface ItemOwner {
}
