/*
 * Singleton marker printed as "Last"; any two instances are equal and share one fixed hash code.
 */
package unnamed;

public final class LastSentinel extends ChannelBase {
    public static final LastSentinel INSTANCE = new LastSentinel();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LastSentinel) && true;
    }

    public final int hashCode() {
        return 967869129;
    }

    public final String toString() {
        return "Last";
    }
}
