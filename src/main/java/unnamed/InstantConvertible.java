package unnamed;

/**
 * Anything that can be expressed as a single TimePoint.
 */
public interface InstantConvertible {
    TimePoint toInstant();
}
