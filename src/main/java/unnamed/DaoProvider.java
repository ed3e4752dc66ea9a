/*
 * Returns a new DAO built over the held database, picked by the byte tag: tags 0 to 11 each map to
 * one DAO class, and every other value gives RecentTinderDao. Each invoke builds a fresh instance,
 * since the class keeps no cache of what it returns.
 */
package unnamed;

import com.prinonor.data.db.MangaDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO of the database; the tag picks which. MangaDatabase_Impl hands each provider to
 * a LazyAction, so every DAO is built once, on first use.
 */
public final class DaoProvider implements Function0 {
    public final MangaDatabase_Impl database;
    /**
     * Read only by invoke; any value outside 0 to 11, negative ones included, falls to the default
     * branch.
     */
    public final byte tag;

    public DaoProvider(MangaDatabase_Impl database, byte tag) {
        this.database = database;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                return new MangaDao(database);
            case 1:
                return new ReportDao(database);
            case 2:
                return new CollectionDao(database);
            case 3:
                return new DownloadDao(database);
            case 4:
                return new PiracyDao(database);
            case 5:
                return new LicenseDao(database);
            case 6:
                return new RestrictedDao(database);
            case 7:
                return new FavoritesDao(database);
            case 8:
                return new SearchDao(database);
            case 9:
                return new InfoDao(database);
            case 10:
                return new PreferenceDao(database);
            case 11:
                return new RecentDao(database);
            // Example: tag 12 and tag -1 both land here, so a new tag added without its own case
            // yields RecentTinderDao.
            default:
                return new RecentTinderDao(database);
        }
    }
}
