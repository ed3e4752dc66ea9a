package unnamed;

/**
 * An action run with no argument (LambdaHandler kind 15).
 */
public interface Runnable2 {
    void invoke();
}
