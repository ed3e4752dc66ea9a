/*
 * Computes the sunrise and sunset around a given millisecond time for a latitude and longitude,
 * and whether that time falls between them. The answer is stored in three mutable fields, so
 * calculate has to run before they are read. The mode byte picks toString behaviour: mode 1
 * formats a nanosecond duration built from those fields with an adaptive unit, and other modes use
 * Object's default.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TwilightClock {
    public static TwilightClock cachedInstance;
    public boolean isNight;
    public long sunset;
    public long sunrise;
    public final byte mode;

    public TwilightClock(byte mode) {
        this.mode = mode;
    }

    /**
     * Days since the fixed reference instant are measured in float at 8.64e7 ms per day. The code
     * then works through the solar-position sequence named by its locals: mean anomaly, correction
     * terms, solar longitude, transit, declination and the cosine of the hour angle.
     */
    public final void calculate(double latitude, double longitude, long time) {
        float daysSinceEpoch = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSinceEpoch + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double longitudeOffset = -longitude / 360.0;
        // Rounds to the whole-day cycle nearest to time, shifted by the longitude, so the transit
        // is taken for that day.
        double cycle = Math.round(daysSinceEpoch - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double transitBase = Math.sin(anomaly) * 0.0053 + cycle;
        double transit = Math.sin(2.0 * solarLongitude) * -0.0069 + transitBase;
        double declination = Math.asin(Math.sin(solarLongitude) * 0.3979486262630266);
        double latitudeRad = latitude * 0.01745329238474369;
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = -0.10452846616578243 - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // A cosine at or beyond plus or minus 1 has no hour angle. At 1 or more the time counts as
        // night, at -1 or less it counts as day, and in both cases sunrise and sunset become -1.
        if (cosHourAngle >= 1.0) {
            isNight = true;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            isNight = false;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // The hour angle as a fraction of a full turn is a fraction of a day. Transit plus or
        // minus that fraction, times ms per day, plus the reference instant, gives sunset and
        // sunrise in epoch milliseconds.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        sunset = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
        sunrise = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L;
        // Night is everything outside the open interval between sunrise and sunset, including
        // those exact instants.
        if (sunrise < time && sunset > time) {
            isNight = false;
            return;
        }
        isNight = true;
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 1: {
                long elapsed;
                if (isNight) {
                    elapsed = System.nanoTime() - sunrise + sunset;
                } else {
                    elapsed = sunset;
                }
                // Picks the largest unit that holds at least one whole unit of the elapsed
                // nanoseconds. For example, 90 s (9e10 ns) picks minutes and formats as 1.500 min,
                // using four significant digits in Locale.ROOT.
                long days = elapsed / 86400000000000L;
                TimeUnit nanos = TimeUnit.NANOSECONDS;
                TimeUnit unit;
                if (days > 0L) {
                    unit = TimeUnit.DAYS;
                } else if (elapsed / 3600000000000L > 0L) {
                    unit = TimeUnit.HOURS;
                } else if (elapsed / 60000000000L > 0L) {
                    unit = TimeUnit.MINUTES;
                } else if (elapsed / 1000000000L > 0L) {
                    unit = TimeUnit.SECONDS;
                } else if (elapsed / 1000000L > 0L) {
                    unit = TimeUnit.MILLISECONDS;
                } else if (elapsed / 1000L > 0L) {
                    unit = TimeUnit.MICROSECONDS;
                } else {
                    unit = nanos;
                }
                Object[] args = new Object[1];
                double scale = nanos.convert(1L, unit);
                Locale locale = Locale.ROOT;
                args[0] = elapsed / scale;
                String formatted = String.format(locale, "%.4g", args);
                String suffix;
                switch (unit) {
                    case NANOSECONDS:
                        suffix = "ns";
                        break;
                    case MICROSECONDS:
                        suffix = "\u03bcs";
                        break;
                    case MILLISECONDS:
                        suffix = "ms";
                        break;
                    case SECONDS:
                        suffix = "s";
                        break;
                    case MINUTES:
                        suffix = "min";
                        break;
                    case HOURS:
                        suffix = "h";
                        break;
                    case DAYS:
                        suffix = "d";
                        break;
                    default:
                        // Not reached for any unit chosen above.
                        throw new AssertionError();
                }
                // The capacity covers the number, the space and the suffix.
                int capacity = formatted.length() + 1;
                return new StringBuilder(suffix.length() + capacity).append(formatted).append(' ').append(suffix).toString();
            }
            default:
                return super.toString();
        }
    }
}
