package unnamed

import com.prinonor.data.db.MangaDatabase

/**
 * CoroutineTask kind 19 reaches the details view model's database as `repository.store.database`; no class
 * in the files fits that path (detailvm.md), so this holder gives it the view model's own database.
 */
class MangaDetailRepository(val store: Store) {
    class Store(val database: MangaDatabase)
}

val MangaDetailViewModel.repository: MangaDetailRepository
    get() = MangaDetailRepository(MangaDetailRepository.Store(database))
