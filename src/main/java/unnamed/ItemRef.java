package unnamed;

/**
 * An item passed to the item lambdas of LambdaHandler (kinds 2, 19, 20); only its presence is checked.
 */
public interface ItemRef {
}
