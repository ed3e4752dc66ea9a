package unnamed

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/*
 * The explore screen's Koin definitions (Registry adds the module): SearchViewModel2 with its pager,
 * library actions and the two preferences it reads. No file of the first commit defines them.
 */

/**
 * The library actions of the explore screen over the app's database: a manga goes into the favourites
 * under the category (collection) chosen, the categories are the collections.
 */
class LibraryActions(val repository: MangaRepository) : LibraryActionHandler {
    var scope: CoroutineScope? = null

    private fun launch(block: suspend () -> Unit) {
        scope?.launch(Dispatchers.IO) { block() }
    }

    /** SearchViewModel2 always gives the category (the default collection or the one chosen); an entry without one is not added. */
    override fun addToLibrary(entry: LibraryEntry) = launch {
        val collectionId = entry.categoryId ?: return@launch
        repository.favoritesDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = entry.manga.mangaId, collectionId = collectionId))
    }

    override fun removeFromLibrary(entry: LibraryEntry) = launch {
        repository.favoritesDao.deleteFavoriteMangaByMangaId(entry.manga.mangaId)
    }

    override fun reorderCategories(categories: List<Category>) = launch { repository.saveCollections(categories.toTypedArray()) }

    override fun updateCategory(category: Category) = launch { repository.saveCollections(arrayOf(category)) }

    override fun bindScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun createCategory(category: Category) = launch { repository.saveCollections(arrayOf(category)) }
}

val exploreModule = module {
    factory { SearchPager() }
    factory<LibraryActionHandler> { LibraryActions(get()) }
    // What the list display settings hold is not in the files: none.
    single { DisplayPreferences(MutableStateFlow(null)) }
    single {
        LibraryIdsSource(get<MangaRepository>().favoritesDao.readFavoriteMangaList().map { list -> list.map { it.mangaId }.toImmutableList() })
    }
    viewModel { SearchViewModel2(get(), get(), get<UserSettings>(), get(), get(), get(), get(), get()) }
}
