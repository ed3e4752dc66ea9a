/*
 * Defines the contract each manga source implements, with every fetch as a suspend call. It covers
 * paged listing, search by text, filter or author, popular, new and bookmarked titles, page lists,
 * details and filter options. DummyParser is one implementation and returns empty results.
 */
package com.prinonor.data.parser

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.Source
import okhttp3.Headers
import org.json.JSONException

interface MangaParser {

    val source: Source

    /**
     * Nullable, and DummyParser supplies null.
     */
    val headers: Headers?

    suspend fun getAllManga(page: Int): List<MangaEntity>

    suspend fun getPopularManga(): List<MangaEntity>

    suspend fun getNewManga(page: Int): List<UpdateMangaRemote>

    suspend fun search(page: Int, query: String): List<MangaEntity>

    suspend fun getPages(url: String): List<UrlPage>

    suspend fun getBookmarks(): List<MangaEntity>

    suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity>

    suspend fun refresh(url: String): String

    suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity>

    suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity

    @Throws(JSONException::class)
    suspend fun getFilter(): FilterRemote
}
