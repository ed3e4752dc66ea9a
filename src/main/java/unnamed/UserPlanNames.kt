package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity

/** UserPlanViewModel's name for the settings' manga progress switch (UserSettings.isMangaProgressEnabled). */
fun UserSettings.isMangaProgressEnabled2(): Boolean = isMangaProgressEnabled()

/** A search page's manga as the other-sources results list holds it (the mapping's body is in no file). */
fun MangaEntity.toMangaItem(): MangaEntity = this

/** The manga's source, the plan left out of the other-sources search. */
val MangaEntity.sourceId: String
    get() = source

/** The stored info's titles, the ones MangaInfoEntity keeps besides the manga's name. */
val MangaInfoEntity.originalTitle: String
    get() = origName
val MangaInfoEntity.englishTitle: String
    get() = engName
val MangaInfoEntity.romanizedTitle: String
    get() = rusName
