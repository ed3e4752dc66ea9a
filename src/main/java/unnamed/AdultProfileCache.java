package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdultProfileCache {
    public static final ConfigKey cachedAtKey;
    public static final ConfigKey profileJsonKey;
    public static final long ttlMillis;
    public final SharedStateLoader store;
    
    static {
        profileJsonKey = new ConfigKey("adult_profile_json");
        cachedAtKey = new ConfigKey("adult_profile_cached_at");
        final db8 durationDefaults = wf2.d;
        // ttlMillis holds a 24-hour duration, computed once at class load.
        ttlMillis = wf2.d(gd5.M(24, ag2.HOURS));
    }
    
    public AdultProfileCache(final SharedStateLoader store) {
        this.store = store;
    }
    
    /**
     * Builds a fresh key per call, named from s and "_adultPendingOff".
     */
    public static ConfigKey pendingOffKey(final String s) {
        return new ConfigKey(BuilderUtil.concat(s, "_adultPendingOff"));
    }
    
    // Keeps the genres whose key is contained in the given set of keys.
    public static Set filterByContentType(final Set set) {
        // Null gives DefaultLocale.EMPTY; otherwise results keep AdultGenre.entries order.
        if (set == null) {
            return DefaultLocale.EMPTY;
        }
        final LinkedHashSet set2 = new LinkedHashSet<>();
        for (final Object genre : AdultGenre.entries) {
            final int ordinal = ((AdultGenre) genre).ordinal();
            String s;
            // Ordinal 0 matches "hentai" and 1 matches "yaoi"; any other genre makes the method
            // return null.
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
        // A null s throws NullPointerException before anything reaches the store.
        s.getClass();
        this.store.update(new ProfileLoadTask(this, s, objectFunction));
    }
}
