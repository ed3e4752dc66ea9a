/*
 * gz8 subclass adding a mutable long timestamp, 0 until assigned.
 */
package unnamed;

public final class TimestampedItem extends gz8 {
    public long timestamp;
}
