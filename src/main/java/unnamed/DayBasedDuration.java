/*
 * Represents a duration counted in whole days, rejects a count of zero or below at construction,
 * and prints itself in weeks when the count divides by seven.
 */
package unnamed;

public final class DayBasedDuration extends DateUnitBase {
    public static final DayBasedCompanion Companion = new DayBasedCompanion();
    public final int days;

    public DayBasedDuration(int days) {
        this.days = days;
        if (days <= 0) {
            ValidationHelper.failArgumentWithValue(mj3.h(days, "Unit duration must be positive, but was ", " days."));
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DayBasedDuration) && this.days == ((DayBasedDuration) obj).days;
        }
        return true;
    }

    public final int hashCode() {
        return this.days ^ 65536;
    }

    public final String toString() {
        int days = this.days;
        // Example: 14 days is formatted as 2 with WEEK, and 10 days as 10 with DAY.
        if (days % 7 == 0) {
            return UnitFormat.format(days / 7, "WEEK");
        }
        return UnitFormat.format(days, "DAY");
    }
}
