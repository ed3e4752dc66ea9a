/*
 * Lets an implementing type report its value as a kotlinx-datetime Instant.
 */
package unnamed;

import kotlinx.datetime.Instant;

public interface InstantConvertible {
    Instant toInstant();
}
