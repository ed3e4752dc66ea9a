/*
 * Stands in for a real manga source. Every list query returns an empty list, refresh returns an
 * empty string and headers are null, so callers get well-formed but empty data. Only getMangaInfo
 * and getFilter build objects, and each is filled with blank or default values.
 */
package com.prinonor.data.parser

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import okhttp3.Headers

object DummyParser : MangaParser {

    override val source: Source = RuSources.DUMMYSOURCE

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> {
        return emptyList()
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun getPages(url: String): List<UrlPage> {
        return emptyList()
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun refresh(url: String): String {
        return ""
    }

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        return emptyList()
    }

    override val headers: Headers? = null

    /**
     * Keeps only the entity's mangaId. The record id is 0L, and every text field and list is empty
     * apart from the author's placeholder name.
     */
    override suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity {
        return MangaInfoEntity(
            0L,
            entity.mangaId,
            "",
            Author("", "Default no image", ""),
            "",
            emptyList<String>(),
            emptyList<Chapter>(),
            "",
            "",
            ""
        )
    }

    /**
     * Returns empty option lists with the year range at -1 and disabled, which matches the
     * defaults declared in FilterRemote.
     */
    override suspend fun getFilter(): FilterRemote {
        return FilterRemote(
            types = emptyList(),
            genres = emptyList(),
            tags = emptyList(),
            statuses = emptyList(),
            yearFrom = -1,
            yearTo = -1,
            isYearEnable = false
        )
    }
}
