package unnamed;

/**
 * What a SubscriptionHost's handler is given (LambdaHandler kind 3).
 */
public interface Emitter {
    // acct: DispatchFunction2 kind 2 hands it an id and the composer (nothing constructs that kind).
    void emit(int id, androidx.compose.runtime.Composer composer);
}
