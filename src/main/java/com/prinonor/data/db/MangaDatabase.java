/*
 * Declares the database's thirteen DAO accessors as abstract getters on top of SqlDatabase.
 * MangaDatabase_Impl supplies each one from a lazy holder, so callers depend only on this type and
 * never construct DAOs themselves.
 */
package com.prinonor.data.db;

import unnamed.CollectionDao;
import unnamed.DownloadDao;
import unnamed.FavoritesDao;
import unnamed.InfoDao;
import unnamed.LicenseDao;
import unnamed.MangaDao;
import unnamed.PiracyDao;
import unnamed.PreferenceDao;
import unnamed.RecentDao;
import unnamed.RecentTinderDao;
import unnamed.ReportDao;
import unnamed.RestrictedDao;
import unnamed.SearchDao;
import unnamed.SqlDatabase;

/**
 * Adding a DAO here means adding a matching holder, provider and getter in MangaDatabase_Impl.
 */
public abstract class MangaDatabase extends SqlDatabase {
    public abstract RecentDao getRecentDao();

    public abstract ReportDao getReportDao();

    public abstract RestrictedDao getRestrictedDao();

    public abstract RecentTinderDao getRecentTinderDao();

    public abstract CollectionDao getCollectionDao();

    public abstract DownloadDao getDownloadDao();

    public abstract SearchDao getSearchDao();

    public abstract InfoDao getInfoDao();

    public abstract LicenseDao getLicenseDao();

    public abstract MangaDao getMangaDao();

    public abstract FavoritesDao getFavoritesDao();

    public abstract PreferenceDao getPreferenceDao();

    public abstract PiracyDao getPiracyDao();
}
