/*
 * Fluent logger: reset and withCause return a builder for chaining before log.
 */
package unnamed;

public interface LogBuilder {
    LogBuilder reset();

    void log(String format, Object[] args);

    LogBuilder withCause(Exception cause);
}
