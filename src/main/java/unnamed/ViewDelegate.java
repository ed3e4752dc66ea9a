package unnamed;

/**
 * Takes keyed values (LambdaHandler kind 12 sets the cursor handle's PointerEvent under Qualifier.KEY).
 */
public interface ViewDelegate {
    void set(Object key, Object value);
}
