package unnamed

import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/*
 * AccountViewModel's jobs (its launches and flow collectors name them; their bodies are in no file).
 * Each does what the view model's call shows it is for, with the classes the view model is given.
 */

/** All fields of AccountUiState but the ones cleared here are kept (copy's mask). */
private const val KEEP_ALL = 8191

/**
 * The view model's flow collectors: kind 0 takes the favourites' collections (the picker's list), kind 1
 * the content access (adult content setting and profile).
 */
class AccountStateBlock(val viewModel: AccountViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel._state.update {
            val state = it as AccountUiState
            if (kind.toInt() == 0) {
                @Suppress("UNCHECKED_CAST")
                val collections = (value as List<CollectionEntity>).toImmutableList()
                AccountUiState.copy(state, null, null, false, false, false, null, null, null, collections, false, null, KEEP_ALL and 512.inv())
            } else {
                AccountUiState.copy(state, null, null, false, false, false, null, null, null, null, false, value as ContentAccess, KEEP_ALL and 2048.inv())
            }
        }
    }
}

/**
 * Kind 18: the signed-in source's bookmarks (the parser's getBookmarks), stored as the catalogue's rows
 * are and shown as the screen's items. A failing load leaves the list empty and its message as the error.
 */
class SharedSuspendBlock(val kind: Byte, completion: Continuation<*>?, val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel._state
        state.update {
            AccountUiState.copy(it as AccountUiState, null, null, false, true, false, null, null, null, null, false, null, KEEP_ALL and (16 or 256).inv())
        }
        val page = try {
            viewModel.loader.loadDistinctItems(viewModel.playlistId, ContentGate.Gated) { getBookmarks() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            state.update {
                AccountUiState.copy(it as AccountUiState, null, null, false, false, false, emptyList<Any>().toImmutableList(), null,
                    e.message ?: e.toString(), null, false, null, KEEP_ALL and (16 or 64 or 256).inv())
            }
            return
        }
        state.update {
            AccountUiState.copy(it as AccountUiState, null, null, false, false, false, page.items.toImmutableList(), null, null, null,
                false, null, KEEP_ALL and (16 or 64).inv())
        }
    }
}

/**
 * Kind 18: the import. Each bookmark goes into the chosen collection (one already among the favourites
 * moves there); then the import ends and the selection is cleared.
 */
class StateMachineContinuation(
    val items: ArrayList<*>,
    val viewModel: AccountViewModel,
    val collectionId: String,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val favorites = viewModel.chapterRepository.favoritesDao
        try {
            val entries = items.map {
                val manga = it as MangaEntity
                val existing = favorites.readFavoriteMangaByMangaId(manga.mangaId)
                FavoriteMangaEntity(id = existing?.id ?: 0, mangaId = manga.mangaId, collectionId = collectionId)
            }
            favorites.insertFavoriteManga(*entries.toTypedArray())
        } finally {
            viewModel._state.update {
                AccountUiState.copy(it as AccountUiState, null, null, false, false, false, null, persistentSetOf<Long>(), null, null, false,
                    null, KEEP_ALL and (32 or 128).inv())
            }
        }
    }
}

/** The error reporter Koin hands AccountViewModel (it keeps it; none of its members is called there). */
class ErrorReporter
