/*
 * Adapts a flow of untyped values by casting each value to a type chosen by classId, converting
 * it, and emitting the result to the wrapped collector. The classId is fixed when the object is
 * built, so every value passing through one instance gets the same conversion. A value of the
 * wrong type fails at the cast with a ClassCastException.
 */
package com.prinonor.viewModel

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized

import com.prinonor.billing.BillingDataSource
import com.prinonor.data.db.entity.currentSource.CurrentSourceEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import com.prinonor.data.db.relations.FavoriteAndManga
import com.prinonor.data.db.relations.TinderRecentAndManga
import com.prinonor.ui.base.model.CheckedMangaModel
import com.prinonor.ui.base.model.HistorySearch
import com.prinonor.ui.base.model.TinderRecent

import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value according to classId and forwards it to collector
class SpecialMapCollector(
    private val collector: FlowCollector<Any?>,
    private val classId: Int
) : FlowCollector<Any?> {

    /**
     * Only the outer List type is checked by the generic casts. A wrong element type fails later,
     * when an element's field is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (classId) {
            // Emits the same count as MainViewModel.favoriteList; for example, new-chapter counts
            // of 0, 2 and 5 emit 2.
            0 -> (value as List<FavoriteMangaEntity>).let { list ->
                collector.emit(list.filter { it.newChaptersCount > 0 }.size)
            }

            // Unwraps a DataStore State. Data emits its value, while ReadException and Final
            // rethrow their stored exception and UnInitialized throws, so nothing is emitted in
            // those three cases.
            1 -> collector.emit(
                when (val state = value as State<*>) {
                    is ReadException<*> -> throw state.readException
                    is Final<*> -> throw state.finalException
                    is Data<*> -> state.value
                    is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            )

            // Any Number type is accepted; for example, 3L emits true, while 0 or -1 emits false.
            2 -> collector.emit((value as Number).toInt() > 0)

            // Emits true only for a purchase that is also acknowledged; every other SkuState emits
            // false.
            3 -> collector.emit((value as BillingDataSource.SkuState) ==
                BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)

            4 -> collector.emit((value as FavoriteMangaEntity?)?.collection)

            5 -> (value as List<MangaEntity>).let { list ->
                collector.emit(list.map { entity ->
                    CheckedMangaModel(
                        mangaId = entity.mangaId,
                        name = entity.name,
                        imgUrl = entity.imgUrl,
                        urlManga = entity.urlManga,
                        source = entity.source,
                        isNSFW = entity.isNSFW,
                        isDownload = entity.isDownload,
                    )
                })
            }

            // ClassIds 6, 10, 11 and 12 all convert a nullable CurrentSourceEntity the same way
            // and emit null for a null entity.
            6 -> collector.emit((value as CurrentSourceEntity?)?.toDTO())

            7 -> (value as List<FavoriteAndManga>).let { list ->
                collector.emit(list.map { it.toCheckedManga() })
            }

            // Unlike the source cases, a null value here fails the non-null cast.
            8 -> collector.emit((value as MangaPreferenceEntity).toDTO())

            9 -> (value as List<HistorySearchEntity>).let { list ->
                collector.emit(list.map {
                    HistorySearch(
                        id = it.id,
                        history = it.history
                    )
                })
            }

            10 -> collector.emit((value as CurrentSourceEntity?)?.toDTO())

            11 -> collector.emit((value as CurrentSourceEntity?)?.toDTO())

            12 -> collector.emit((value as CurrentSourceEntity?)?.toDTO())

            else -> (value as List<TinderRecentAndManga>).let { list ->
                collector.emit(list.map {
                    // Reached for every classId outside 0 to 12, including negative ones. The id
                    // and state come from the recent entry, and the other fields come from its
                    // joined manga.
                    TinderRecent(
                        id = it.tinderRecentEntity.id,
                        mangaId = it.mangaEntity.mangaId,
                        name = it.mangaEntity.name,
                        imgUrl = it.mangaEntity.imgUrl,
                        urlManga = it.mangaEntity.urlManga,
                        isNSFW = it.mangaEntity.isNSFW,
                        state = it.tinderRecentEntity.state
                    )
                })
            }
        }
    }
}
