package unnamed;

/**
 * The value TransformDispatcher's default kind takes; only its type is checked there.
 */
public class EventItem {
}
