package unnamed;

/**
 * What TransformDispatcher kind 26 registers its two handlers on, each under a fixed key.
 */
public interface HandlerRegistry {
    void register(Object key, Object handler);
}
