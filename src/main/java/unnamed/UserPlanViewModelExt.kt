package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import kotlin.coroutines.Continuation

/** The view model's first load (CoroutineTask kind 24, its init block): refreshPlans with the caller's continuation. */
fun UserPlanViewModel.load(completion: Continuation<*>): Any? = suspendCall(completion) { refreshPlans() }

/** The manga whose titles are searched: its stored row (loadMangaById), null when it is not stored. */
suspend fun MangaRepository.getMangaList(mangaId: Long): MangaEntity? = loadMangaById(mangaId) as MangaEntity?

/** The repository the view model asks for details: getMangaDetails(id) is the repository's own. */
val MangaRepository.details: MangaRepository
    get() = this
