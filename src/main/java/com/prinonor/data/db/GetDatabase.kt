/*
 * Builds the app's Room database with a chain of one-version migration steps from 1 upward and a
 * creation callback, then reads each DAO into its own field when the object is constructed.
 * Callers take the DAOs from these fields, as Scope.DatabaseRepository does with most of them and
 * with the database handle itself. The migration list and the version Room expects must agree;
 * otherwise opening an older file finds no path to the current version.
 */
package com.prinonor.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.prinonor.data.db.migrations.MIGRATION_10_11
import com.prinonor.data.db.migrations.MIGRATION_11_12
import com.prinonor.data.db.migrations.MIGRATION_12_13
import com.prinonor.data.db.migrations.MIGRATION_13_14
import com.prinonor.data.db.migrations.MIGRATION_14_15
import com.prinonor.data.db.migrations.MIGRATION_15_16
import com.prinonor.data.db.migrations.MIGRATION_16_17
import com.prinonor.data.db.migrations.MIGRATION_17_18
import com.prinonor.data.db.migrations.MIGRATION_18_19
import com.prinonor.data.db.migrations.MIGRATION_19_20
import com.prinonor.data.db.migrations.MIGRATION_1_2
import com.prinonor.data.db.migrations.MIGRATION_20_21
import com.prinonor.data.db.migrations.MIGRATION_21_22
import com.prinonor.data.db.migrations.MIGRATION_22_23
import com.prinonor.data.db.migrations.MIGRATION_23_24
import com.prinonor.data.db.migrations.MIGRATION_24_25
import com.prinonor.data.db.migrations.MIGRATION_25_26
import com.prinonor.data.db.migrations.MIGRATION_26_27
import com.prinonor.data.db.migrations.MIGRATION_27_28
import com.prinonor.data.db.migrations.MIGRATION_28_29
import com.prinonor.data.db.migrations.MIGRATION_29_30
import com.prinonor.data.db.migrations.MIGRATION_2_3
import com.prinonor.data.db.migrations.MIGRATION_30_31
import com.prinonor.data.db.migrations.MIGRATION_3_4
import com.prinonor.data.db.migrations.MIGRATION_4_5
import com.prinonor.data.db.migrations.MIGRATION_5_6
import com.prinonor.data.db.migrations.MIGRATION_6_7
import com.prinonor.data.db.migrations.MIGRATION_7_8
import com.prinonor.data.db.migrations.MIGRATION_8_9
import com.prinonor.data.db.migrations.MIGRATION_9_10
import unnamed.DatabaseMigration
import unnamed.p65

/**
 * Opens the one MangaDatabase of the app, stepping an older database up to version 39 through
 * the migrations, and hands out its DAOs. [onCreate] runs when the database is created at 39.
 */
class GetDatabase(context: Context, onCreate: () -> Unit = {}) {

    // Room looks for a path of steps from the version on disk to the current one and runs each
    // step in order. For example, a database at version 30 runs MIGRATION_30_31 and then the eight
    // steps from 31→32 to 38→39. If a step is missing from this list, Room throws on open, because
    // no destructive fallback is set.
    val database: MangaDatabase = Room.databaseBuilder(context, MangaDatabase::class.java, NAME)
        .addMigrations(
            MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
            MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
            MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18,
            MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23,
            MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28,
            MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31,
            // 31→39: the steps of SharedUtils' migration list
            p65(31, 32, DatabaseMigration(7.toByte())), p65(32, 33, DatabaseMigration(8.toByte())),
            p65(33, 34, DatabaseMigration(9.toByte())), p65(34, 35, DatabaseMigration(10.toByte())),
            p65(35, 36, DatabaseMigration(11.toByte())), p65(36, 37, DatabaseMigration(12.toByte())),
            p65(37, 38, DatabaseMigration(13.toByte())), p65(38, 39, DatabaseMigration(15.toByte()))
        )
        .addCallback(object : RoomDatabase.Callback() {
            // Room calls this only when the database file is first created. An existing file that
            // is opened or migrated never reaches it, so anything [onCreate] seeds must already be
            // present in upgraded databases.
            override fun onCreate(db: SupportSQLiteDatabase) = onCreate()
        })
        .build()

    // Each DAO is read once during construction, so every field keeps the same DAO instance for as
    // long as this object lives.
    val mangaDao = database.mangaDao
    val favoriteMangaDao = database.favoritesDao
    val mangaInfoDao = database.infoDao
    val historySearchDao = database.searchDao
    val mangaPreferenceDao = database.preferenceDao
    val recentMangaDao = database.recentDao
    val tinderRecentDao = database.recentTinderDao
    val reportDao = database.reportDao
    val collectionDao = database.collectionDao
    val downloadTaskDao = database.downloadDao
    val piracyDao = database.piracyDao
    // licenseDao and restrictedDao are not handed to DatabaseRepository; code that needs them
    // reads them from these fields.
    val licenseDao = database.licenseDao
    val restrictedDao = database.restrictedDao

    companion object {
        /**
         * This is the file name Room uses in the app's database directory. Renaming it makes the
         * app create a new, empty database, while the old file stays where it was.
         */
        const val NAME = "manga_database"
    }
}
