/*
 * Defines DataStore preference keys for a stored JSON string and the time it was cached, plus a
 * 24-hour TTL and a per-name key for a set of strings. filterByContentType turns a set of stored
 * strings back into AdultGenre constants. loadProfile queues a ProfileLoadTask on the shared store
 * through update.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.time.Duration;

public final class AdultProfileCache {
    public static final Preferences.Key<Long> cachedAtKey;
    public static final Preferences.Key<String> profileJsonKey;
    public static final long ttlMillis;
    public final SharedStateLoader store;
    
    static {
        profileJsonKey = new Preferences.Key<>("adult_profile_json");
        cachedAtKey = new Preferences.Key<>("adult_profile_cached_at");
        final Duration.Companion durationDefaults = Duration.Companion;
        // 24 hours comes to 86,400,000 milliseconds.
        ttlMillis = TimeUnit.HOURS.toMillis(24);
    }
    
    public AdultProfileCache(final SharedStateLoader store) {
        this.store = store;
    }
    
    /**
     * The key name is the argument with "_adultPendingOff" appended, so "abc" gives
     * "abc_adultPendingOff". A null argument throws in concat.
     */
    public static Preferences.Key<Set<String>> pendingOffKey(final String s) {
        return new Preferences.Key<>(s.concat("_adultPendingOff"));
    }
    
    // Keeps the genres whose key is contained in the given set of keys.
    public static Set<AdultGenre> filterByContentType(final Set<String> set) {
        if (set == null) {
            return Collections.emptySet();
        }
        final LinkedHashSet<AdultGenre> set2 = new LinkedHashSet<>();
        // Ordinal 0 matches "hentai" and ordinal 1 matches "yaoi", and the result keeps getEntries
        // order. A null set gives an empty set. A third constant reaches
        // Errors.noWhenBranchMatched(), and the method returns null if that call returns.
        for (final AdultGenre genre : AdultGenre.getEntries()) {
            final int ordinal = genre.ordinal();
            String s;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                s = "yaoi";
            }
            else {
                s = "hentai";
            }
            if (set.contains(s)) {
                set2.add(genre);
            }
        }
        return set2;
    }
    
    public final void loadProfile(final String s, final ObjectFunction objectFunction) {
        // getClass() throws a NullPointerException for a null name before any task is queued.
        s.getClass();
        this.store.update(new ProfileLoadTask(this, s, objectFunction));
    }
}
