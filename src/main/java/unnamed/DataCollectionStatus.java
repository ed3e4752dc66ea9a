/*
 * Immutable value that holds the data collection states for performance and crash reporting, plus
 * a session sampling rate. It provides value equality, hashing and a readable string form.
 */
package unnamed;

import com.google.firebase.sessions.DataCollectionState;

public final class DataCollectionStatus {
    public final DataCollectionState performance;
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) other;
        // The two states are compared with ==, by reference. The rate goes through Double.compare,
        // so two NaN rates count as equal while 0.0 and -0.0 do not.
        return performance == dataCollectionStatus.performance && crashlytics == dataCollectionStatus.crashlytics && Double.compare(sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) == 0;
    }

    @Override
    public int hashCode() {
        // Computes (performance hash * 31 + crashlytics hash) * 31 + rate hash. Both states must
        // be non-null or this throws NullPointerException.
        return Double.hashCode(sessionSamplingRate) + ((crashlytics.hashCode() + (performance.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + performance + ", crashlytics=" + crashlytics + ", sessionSamplingRate=" + sessionSamplingRate + ")";
    }
}
