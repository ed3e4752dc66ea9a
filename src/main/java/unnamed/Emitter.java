package unnamed;

/**
 * What a SubscriptionHost's handler is given (LambdaHandler kind 3).
 */
public interface Emitter {
}
