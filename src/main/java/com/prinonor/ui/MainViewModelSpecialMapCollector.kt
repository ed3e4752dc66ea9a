/*
 * Adapts upstream flow values for a downstream FlowCollector: each emit picks one conversion by
 * the integer id fixed at construction, then forwards the result to `$this_unsafeFlow`. Branches
 * map the value (database relation lists to UI models, DataStore states to their data, preferences
 * to session data), reduce it to a count or Boolean, or filter it, forwarding nothing when the
 * check fails. The id never changes, so one instance applies one branch for its whole life. The
 * upstream must emit the type that branch casts to; otherwise the cast throws ClassCastException
 * before anything is forwarded.
 */
package com.prinonor.ui

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import androidx.work.impl.model.WorkSpec.WorkInfoPojo
import coil3.network.HttpException
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.ProcessDetailsProvider
import com.google.firebase.sessions.SessionDatastoreImpl
import com.prinonor.billing.BillingDataSource.SkuState
import com.prinonor.core.worker.update.model.MangaUpdates
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import com.prinonor.data.db.relations.FavoriteAndCollection
import com.prinonor.data.db.relations.FavoriteAndManga
import com.prinonor.data.db.relations.RecentAndManga
import com.prinonor.data.db.relations.TinderRecentAndManga
import com.prinonor.ui.base.model.HistorySearch
import com.prinonor.ui.base.model.RecentManga
import com.prinonor.ui.base.model.TinderRecent
import com.prinonor.ui.menuFragments.download.model.DownloadItemModel
import kotlin.uuid.toDTO
import kotlin.uuid.toFavoriteMangaExtended
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * Shared flow collector: [`$r8$classId`] selects which mapping or filter is applied
 * to each value before it is passed on to [`$this_unsafeFlow`].
 */
class `MainViewModel$special$$inlined$map$1$2`(
    @JvmField
    val `$this_unsafeFlow`: FlowCollector<Any?>,
    @JvmField
    val `$r8$classId`: Int,
) : FlowCollector<Any?> {

    /**
     * Fixes the branch id to 4, the preferences-to-session-data mapping; the impl argument is
     * never read.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(collector: FlowCollector<Any?>, impl: SessionDatastoreImpl) : this(collector, 4)

    override suspend fun emit(value: Any?) {
        // Ids not listed below, including any above 25 or any negative id, fall through to the
        // else branch.
        when (`$r8$classId`) {
            0 -> {
                // Number of favorites that have new chapters
                val withNewChapters = (value as List<*>).filter { (it as FavoriteMangaEntity).newChaptersCount > 0 }
                // Favorites with counts 0, 2 and 5 emit 2; an empty list emits 0.
                `$this_unsafeFlow`.emit(withNewChapters.size)
            }
            1 -> {
                val state = value as State<*>
                // A read failure is rethrown to the downstream collector instead of being emitted,
                // so the flow ends with the stored exception.
                if (state is ReadException<*>) {
                    throw state.readException
                }
                if (state !is Data<*>) {
                    // Final and UnInitialized are treated as states that must never reach a
                    // collector.
                    if (state is Final<*> || state is UnInitialized) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw HttpException()
                }
                // Only Data states reach the downstream, and only as their unwrapped value.
                `$this_unsafeFlow`.emit(state.value)
            }
            2 -> {
                `$this_unsafeFlow`.emit((value as List<*>).map { (it as WorkInfoPojo).toWorkInfo() })
            }
            3 -> {
                // Acts as a filter: any other constraint state is dropped with no emission.
                if (value is ConstraintsNotMet) {
                    `$this_unsafeFlow`.emit(value)
                }
            }
            4 -> {
                val preferences = value as MutablePreferences
                // A Preferences lookup yields null for an absent key, and that null goes to the
                // constructor as it is.
                `$this_unsafeFlow`.emit(FirebaseSessionsData(preferences[ProcessDetailsProvider.SESSION_ID]))
            }
            5 -> {
                // The value is truncated by toInt before the comparison, so a Double of 0.9
                // becomes 0 and emits false, while 1.0 emits true.
                `$this_unsafeFlow`.emit((value as Number).toInt() > 0)
            }
            6 -> {
                // Only the acknowledged purchase state maps to true; a SKU that is purchased but
                // not yet acknowledged emits false.
                `$this_unsafeFlow`.emit(value as SkuState == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
            }
            7 -> {
                // Updates for favorites that are not followed are dropped without any emission.
                if ((value as MangaUpdates).favorite.isFollowing) {
                    `$this_unsafeFlow`.emit(value)
                }
            }
            8 -> {
                `$this_unsafeFlow`.emit((value as List<*>).any { (it as WorkInfo).state == WorkInfo.State.RUNNING })
            }
            9 -> {
                val collection = value as FavoriteAndCollection?
                // Collection title in the device language, falling back to the collection id
                val localizedName = if (Locale.getDefault().language == "ru") {
                    collection?.collectionEntity?.rusName
                } else {
                    collection?.collectionEntity?.engName
                }
                val title = localizedName ?: collection?.favoriteMangaEntity?.collectionId
                // A null relation or entity emits Pair(null, true), so missing data counts as
                // following.
                val isFollowing = collection?.favoriteMangaEntity?.isFollowing ?: true
                `$this_unsafeFlow`.emit(Pair(title, isFollowing))
            }
            // These ids share one mapping from collection rows to DTOs.
            10, 16, 19, 21, 22, 23, 24 -> {
                `$this_unsafeFlow`.emit((value as List<*>).map { (it as CollectionEntity).toDTO() })
            }
            11 -> {
                `$this_unsafeFlow`.emit((value as MangaPreferenceEntity).toDTO())
            }
            12 -> {
                val chapters = (value as MangaInfoEntity?)?.chapters
                // Nothing is emitted when the info row or its chapters are null, so the downstream
                // never receives null from this branch.
                if (chapters != null) {
                    `$this_unsafeFlow`.emit(chapters)
                }
            }
            13 -> {
                `$this_unsafeFlow`.emit((value as List<*>).map { (it as MangaEntity).toDTO() })
            }
            14 -> {
                // Paused items are excluded here, so a running item that is paused and has no
                // error counts for branch 15 but not for this one.
                val hasActive = (value as List<*>).any {
                    val model = it as DownloadItemModel
                    model.workState == WorkInfo.State.RUNNING && !model.isPaused
                }
                `$this_unsafeFlow`.emit(hasActive)
            }
            15 -> {
                val hasRunningWithoutError = (value as List<*>).any {
                    val model = it as DownloadItemModel
                    model.workState == WorkInfo.State.RUNNING && model.error == null
                }
                `$this_unsafeFlow`.emit(hasRunningWithoutError)
            }
            17 -> {
                `$this_unsafeFlow`.emit((value as List<*>).map { (it as FavoriteAndManga).toFavoriteMangaExtended() })
            }
            18 -> {
                val recentList = (value as List<*>).map {
                    val relation = it as RecentAndManga
                    val recent = relation.recentMangaEntity
                    val manga = relation.mangaEntity
                    // The arguments are positional and must follow the RecentManga constructor
                    // order: id, chapter and date come from the recent row, and the rest come from
                    // the manga.
                    RecentManga(
                        recent.id, manga.mangaId, manga.name, manga.imgUrl, manga.urlManga,
                        manga.isNSFW, manga.isLicensed, recent.chapter, recent.date, manga.source,
                    )
                }
                `$this_unsafeFlow`.emit(recentList)
            }
            20 -> {
                val history = (value as List<*>).map {
                    val entity = it as HistorySearchEntity
                    HistorySearch(entity.id, entity.history)
                }
                `$this_unsafeFlow`.emit(history)
            }
            25 -> {
                // Keeps only rows whose tinder state is true, then maps those manga to DTOs; a
                // list with every state false emits an empty list.
                val matched = (value as List<*>)
                    .filter { (it as TinderRecentAndManga).tinderRecentEntity.state }
                    .map { (it as TinderRecentAndManga).mangaEntity.toDTO() }
                `$this_unsafeFlow`.emit(matched)
            }
            else -> {
                val tinderList = (value as List<*>).map {
                    val relation = it as TinderRecentAndManga
                    val tinder = relation.tinderRecentEntity
                    val manga = relation.mangaEntity
                    // Unlike branch 25, every row is kept, and each one carries its state flag
                    // into the model.
                    TinderRecent(
                        tinder.id, manga.mangaId, manga.name, manga.imgUrl, manga.urlManga,
                        manga.isNSFW, manga.isLicensed, tinder.state, manga.source,
                    )
                }
                `$this_unsafeFlow`.emit(tinderList)
            }
        }
    }
}
