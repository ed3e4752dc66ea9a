package unnamed;

/**
 * A collection whose toString goes through LambdaHandler kind 0, which prints "(this Collection)"
 * for an element that is the collection itself.
 */
public interface CollectionOwner {
}
