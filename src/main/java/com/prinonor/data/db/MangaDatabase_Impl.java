/*
 * Implements the database by producing each of its thirteen DAOs through a lazy holder and by
 * naming the thirteen tables the base class tracks and clears. The constructor wraps one
 * DaoProvider per DAO in a LazyAction, and each getter casts that holder's value to its DAO type.
 * createInvalidationTracker and clearAllTables list the same tables in the same order, and
 * createOpenDelegate returns a MangaDatabaseOpenDelegate tied to this instance. The migration
 * hooks return empty collections, and the converter hook maps every DAO class to an empty list.
 */
package com.prinonor.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;

import unnamed.CollectionDao;
import unnamed.DaoProvider;
import unnamed.DownloadDao;
import unnamed.FavoritesDao;
import unnamed.InfoDao;
import unnamed.LazyAction;
import unnamed.LicenseDao;
import unnamed.MangaDao;
import unnamed.MangaDatabaseOpenDelegate;
import unnamed.OpenDelegate;
import unnamed.PiracyDao;
import unnamed.PreferenceDao;
import unnamed.RecentDao;
import unnamed.RecentTinderDao;
import unnamed.Reflection;
import unnamed.ReportDao;
import unnamed.RestrictedDao;
import unnamed.SearchDao;
import unnamed.TableInvalidationTracker;

public final class MangaDatabase_Impl extends MangaDatabase {
    /**
     * One holder per DAO, each assigned once in the constructor.
     */
    public final LazyAction mangaDaoLazy;
    public final LazyAction favoritesDaoLazy;
    public final LazyAction searchDaoLazy;
    public final LazyAction infoDaoLazy;
    public final LazyAction preferenceDaoLazy;
    public final LazyAction recentDaoLazy;
    public final LazyAction recentTinderDaoLazy;
    public final LazyAction reportDaoLazy;
    public final LazyAction collectionDaoLazy;
    public final LazyAction downloadDaoLazy;
    public final LazyAction piracyDaoLazy;
    public final LazyAction licenseDaoLazy;
    public final LazyAction restrictedDaoLazy;

    /**
     * Each provider gets this database and a distinct byte tag, 0 through 12 across the thirteen;
     * the getters' casts rely on each provider producing the DAO type its field is named for, so a
     * tag and its field must stay paired.
     */
    public MangaDatabase_Impl() {
        DaoProvider mangaProvider = new DaoProvider(this, (byte) 0);
        mangaDaoLazy = new LazyAction(mangaProvider);
        DaoProvider favoritesProvider = new DaoProvider(this, (byte) 7);
        favoritesDaoLazy = new LazyAction(favoritesProvider);
        DaoProvider searchProvider = new DaoProvider(this, (byte) 8);
        searchDaoLazy = new LazyAction(searchProvider);
        DaoProvider infoProvider = new DaoProvider(this, (byte) 9);
        infoDaoLazy = new LazyAction(infoProvider);
        DaoProvider preferenceProvider = new DaoProvider(this, (byte) 10);
        preferenceDaoLazy = new LazyAction(preferenceProvider);
        DaoProvider recentProvider = new DaoProvider(this, (byte) 11);
        recentDaoLazy = new LazyAction(recentProvider);
        DaoProvider recentTinderProvider = new DaoProvider(this, (byte) 12);
        recentTinderDaoLazy = new LazyAction(recentTinderProvider);
        DaoProvider reportProvider = new DaoProvider(this, (byte) 1);
        reportDaoLazy = new LazyAction(reportProvider);
        DaoProvider collectionProvider = new DaoProvider(this, (byte) 2);
        collectionDaoLazy = new LazyAction(collectionProvider);
        DaoProvider downloadProvider = new DaoProvider(this, (byte) 3);
        downloadDaoLazy = new LazyAction(downloadProvider);
        DaoProvider piracyProvider = new DaoProvider(this, (byte) 4);
        piracyDaoLazy = new LazyAction(piracyProvider);
        DaoProvider licenseProvider = new DaoProvider(this, (byte) 5);
        licenseDaoLazy = new LazyAction(licenseProvider);
        DaoProvider restrictedProvider = new DaoProvider(this, (byte) 6);
        restrictedDaoLazy = new LazyAction(restrictedProvider);
    }

    @Override
    public final RecentDao getRecentDao() {
        // A provider yielding any other type fails here with a ClassCastException; the other
        // getters follow the same pattern.
        return (RecentDao) recentDaoLazy.getValue();
    }

    @Override
    public final ReportDao getReportDao() {
        return (ReportDao) reportDaoLazy.getValue();
    }

    @Override
    public final RestrictedDao getRestrictedDao() {
        return (RestrictedDao) restrictedDaoLazy.getValue();
    }

    @Override
    public final RecentTinderDao getRecentTinderDao() {
        return (RecentTinderDao) recentTinderDaoLazy.getValue();
    }

    /**
     * Returns a fresh empty list and ignores the map it is given, so no automatic migrations are
     * supplied.
     */
    @Override
    public final List createAutoMigrations(Map map) {
        return new ArrayList<>();
    }

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Both maps stay empty: no shadow tables or views are declared, only the thirteen plain
        // table names.
        LinkedHashMap shadowTables = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // These names must match those in clearAllTables; a table added to the schema belongs in
        // both lists.
        return new TableInvalidationTracker(this, shadowTables, viewTables, "manga", "favorites", "history_search", "manga_info", "manga_preference",
                "recent", "recent_tinder", "report", "collections", "download_tasks", "piracy", "licensed",
                "restricted");
    }

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new MangaDatabaseOpenDelegate(this);
    }

    @Override
    public final void clearAllTables() {
        // Same thirteen names, in the same order, as the tracker list, passed to performClear in a
        // single call.
        performClear(true, "manga", "favorites", "history_search", "manga_info", "manga_preference", "recent",
                "recent_tinder", "report", "collections", "download_tasks", "piracy", "licensed", "restricted");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        // A new empty set on each call, so no auto-migration spec classes are required.
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        // Keys keep insertion order, as LinkedHashMap does; every DAO class key shares the single
        // EmptyList instance, so no DAO lists any converter class.
        LinkedHashMap map = new LinkedHashMap<>();
        KClass mangaDaoClass = Reflection.kClassOf(MangaDao.class);
        EmptyList empty = EmptyList.INSTANCE;
        map.put(mangaDaoClass, empty);
        map.put(Reflection.kClassOf(FavoritesDao.class), empty);
        map.put(Reflection.kClassOf(SearchDao.class), empty);
        map.put(Reflection.kClassOf(InfoDao.class), empty);
        map.put(Reflection.kClassOf(PreferenceDao.class), empty);
        map.put(Reflection.kClassOf(RecentDao.class), empty);
        map.put(Reflection.kClassOf(RecentTinderDao.class), empty);
        map.put(Reflection.kClassOf(ReportDao.class), empty);
        map.put(Reflection.kClassOf(CollectionDao.class), empty);
        map.put(Reflection.kClassOf(DownloadDao.class), empty);
        map.put(Reflection.kClassOf(PiracyDao.class), empty);
        map.put(Reflection.kClassOf(LicenseDao.class), empty);
        map.put(Reflection.kClassOf(RestrictedDao.class), empty);
        return map;
    }

    @Override
    public final CollectionDao getCollectionDao() {
        return (CollectionDao) collectionDaoLazy.getValue();
    }

    @Override
    public final DownloadDao getDownloadDao() {
        return (DownloadDao) downloadDaoLazy.getValue();
    }

    @Override
    public final SearchDao getSearchDao() {
        return (SearchDao) searchDaoLazy.getValue();
    }

    @Override
    public final InfoDao getInfoDao() {
        return (InfoDao) infoDaoLazy.getValue();
    }

    @Override
    public final LicenseDao getLicenseDao() {
        return (LicenseDao) licenseDaoLazy.getValue();
    }

    @Override
    public final MangaDao getMangaDao() {
        return (MangaDao) mangaDaoLazy.getValue();
    }

    @Override
    public final FavoritesDao getFavoritesDao() {
        return (FavoritesDao) favoritesDaoLazy.getValue();
    }

    @Override
    public final PreferenceDao getPreferenceDao() {
        return (PreferenceDao) preferenceDaoLazy.getValue();
    }

    @Override
    public final PiracyDao getPiracyDao() {
        return (PiracyDao) piracyDaoLazy.getValue();
    }
}
