/*
 * Scrapes the MANGAINUA site for the ParserRepository contract: the scraping methods fetch one
 * page through httpHelper, select elements by CSS class and map them into MangaEntity,
 * MangaInfoEntity, Chapter, UrlPage or FilterRemote values. The catalogue, new, author, search and
 * filter listings all end in the private getMangaList card mapper, and search posts a form built
 * from body. URLs are resolved against getDefaultDomain, so a domain saved in preferences replaces
 * the built-in one. checkUpdate compares a fresh getMangaInfo result with stored info, and
 * checkDownloadUpdate uses that to return only the added chapters.
 */
package com.prinonor.data.parser.repositories.ua

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.ext.isNSFW
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.NewMangaRemote
import com.prinonor.data.parser.model.Update
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.model.mapToNewManga
import com.prinonor.data.parser.repositories.ParserRepository
import com.prinonor.data.parser.sites.UaSources
import com.prinonor.data.preference.PreferenceHelper
import com.yandex.div.core.views.R
import dagger.internal.Preconditions
import okhttp3.FormBody
import okhttp3.Headers
import org.jsoup.select.Elements

/**
 * Holds no state beyond its two helpers, so every call fetches its page again.
 */
class MangaInUaRepository(
    private val httpHelper: HttpHelper,
    private val preferenceHelper: PreferenceHelper
) : ParserRepository {

    override val source = UaSources.MANGAINUA

    /**
     * Returns null, so this source declares no custom headers.
     */
    override fun getHeaders(): Headers? = null

    // Search form, built fresh on each access; a search appends its own page and query fields to it.
    private val body: FormBody.Builder get() = FormBody.Builder().apply {
        addEncoded("do", "search")
        addEncoded("subaction", "search")
        addEncoded("full_search", "1")
        addEncoded("result_from", "1")
        addEncoded("titleonly", "0")
        addEncoded("replyless", "0")
        addEncoded("replyless", "0")
        addEncoded("replylimit", "0")
        addEncoded("searchdate", "0")
        addEncoded("beforeafter", "after")
        addEncoded("resorder", "desc")
        addEncoded("showposts", "0")
    }

    override suspend fun checkDownloadUpdate(entity: MangaEntity, info: MangaInfoEntity?): List<Chapter>? {
        val update = checkUpdate(entity, info)
        // Returns the first delta entries of the merged chapter list, or null when the fetched list
        // has the same number of chapters as the stored one, or fewer.
        return if (update.delta > 0) {
            // Taking from the front works because checkUpdate leaves the chapters flagged new at
            // the lowest indices: 3 stored and 5 fetched give delta 2, so indices 0 and 1 are
            // returned.
            update.manga.chapters.take(update.delta)
        } else {
            null
        }
    }

    /**
     * Fetches the live chapter list and merges it with the stored one, so that saved per-chapter
     * state survives while newly added chapters are marked.
     */
    override suspend fun checkUpdate(entity: MangaEntity, info: MangaInfoEntity?): Update {
        val fetchedManga = getMangaInfo(entity)

        return info?.let { mangaInfo ->
            val delta = fetchedManga.chapters.size - mangaInfo.chapters.size
            val updatedChapters = fetchedManga.chapters.toMutableList()

            if (delta > 0) {
                // Every chapter is flagged first; the loop below then overwrites the positions
                // that stored chapters already cover.
                updatedChapters.forEach { chapter ->
                    chapter.new = true
                }

                // Stored chapters keep their state, matched from the newest end, with name and url refreshed
                for (i in 0 until mangaInfo.chapters.size) {
                    val existingChapter = mangaInfo.chapters.reversed()[i]
                    if (i < updatedChapters.size) {
                        val updatedChapter = updatedChapters.reversed()[i]
                        // With 5 fetched and 3 stored chapters, indices 4, 3 and 2 take the stored
                        // copies, leaving 0 and 1 as new.
                        updatedChapters[updatedChapters.size - 1 - i] = existingChapter.copy(
                            name = updatedChapter.name,
                            url = updatedChapter.url
                        )
                    }
                }
            }

            Update(
                delta = delta,
                manga = fetchedManga.copy(
                    id = mangaInfo.id,
                    chapters = if (updatedChapters.size > mangaInfo.chapters.size) updatedChapters else mangaInfo.chapters
                )
            )
        } ?: Update(fetchedManga, 0)
    }

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        // The catalogue is paged by a path segment; the card selector below is shared with the
        // other listings.
        val doc = R.id.parseHtml(httpHelper.httpGet("${getDefaultDomain()}/mangas/page/$page/"))
        return doc.select("div[class=col-6 col-sm-4 col-lg-3 col-xl-2 movie]").getMangaList()
    }

    override suspend fun getAuthorManga(page: Int, url: String): List<MangaEntity> {
        // The author link may be relative, so it is made absolute before the page segment is
        // appended.
        val href = "${R.style.toAbsoluteUrl(url, getDefaultDomain())}/page/$page/"
        val doc = R.id.parseHtml(httpHelper.httpGet(href))
        return doc.select("div[class=col-6 col-sm-4 col-lg-3 col-xl-2 movie]").getMangaList()
    }

    /**
     * This source offers no bookmarks, so the result is always empty.
     */
    override suspend fun getBookmarks(): List<MangaEntity> = listOf()

    override suspend fun getMangaInfo(
        entity: MangaEntity
    ): MangaInfoEntity {
        val doc = R.id.parseHtml(httpHelper.httpGet(R.style.toAbsoluteUrl(entity.urlManga, getDefaultDomain())))
        // Sidebar header blocks are told apart only by the Ukrainian label text they contain.
        val headers = doc.select("div[class=item__full-sideba--header]")

        // The genre names end up in the team field of the result.
        val genres = headers
            .firstOrNull { it.text().contains("Жанри") }
            ?.select("a")
            ?.eachText()
            ?: listOf()

        val name = doc.selectFirst("div[class=item__full-title]")?.text() ?: ""
        val translator = headers.firstOrNull { it.text().contains("Переклад") }
        // The translator block may be null and is passed on as it is.
        val author = Preconditions.toAuthor(getDefaultDomain(), translator)
        val status = headers.firstOrNull { it.text().contains("Статус перекладу") }?.text() ?: ""
        val description = doc.selectFirst("div[class=item__full-description]")?.text()
            ?.let { R.style.remove(it) }
            ?: ""

        val chapters = doc.select("div[class=ltcitems]").map {
            val link = it.selectFirst("a")?.attr("href")
                ?.let { href -> R.style.removeDomain(href, getDefaultDomain()) }
                ?: ""
            val chapterName = it.selectFirst("a")?.text() ?: ""

            Chapter(
                name = chapterName,
                url = link
            )
        }.reversed()


        return MangaInfoEntity(
            id = entity.mangaId,
            name = name,
            description = description,
            status = status,
            team = genres,
            chapters = chapters,
            author = author
        )
    }



    /**
     * Maps listing cards to MangaEntity; a missing element gives an empty string or false instead
     * of dropping the card.
     */
    private fun Elements.getMangaList(): List<MangaEntity> {
        return this.map {
            // The manga link is stored without its domain, so a domain change in preferences still
            // resolves it.
            val href = it.selectFirst("h3")
                ?.selectFirst("a")
                ?.attr("href")
                ?.let { link -> R.style.removeDomain(link, getDefaultDomain()) }
                ?: ""

            // Listing posters are read from data-src, unlike the carousel in getPopularManga,
            // which uses src.
            val img = it.selectFirst("img")
                ?.attr("data-src")
                ?.let { link -> R.style.toAbsoluteUrl(link, getDefaultDomain()) }
                ?: ""

            val name = it.selectFirst("h3")?.text() ?: ""
            // Cards with no category block count as not NSFW.
            val nsfw = it.selectFirst("div[class*=card__category]")?.select("a")?.eachText()?.isNSFW() ?: false

            MangaEntity(
                name = name,
                urlPoster = img,
                urlManga = href,
                nsfw = nsfw,
                source = source.name
            )
        }
    }

    override suspend fun getNewManga(page: Int): List<NewMangaRemote> {
        // New manga come from the paged front page and reuse the catalogue card mapper.
        val doc = R.id.parseHtml(httpHelper.httpGet(getDefaultDomain() + "/page/${page}/"))
        return doc.select("div[class=col-6 col-sm-4 col-lg-3 col-xl-2 movie]").getMangaList()
            .mapToNewManga()
    }

    override suspend fun getPages(url: String): List<UrlPage> {
        val doc = R.id.parseHtml(httpHelper.httpGet(R.style.toAbsoluteUrl(url, getDefaultDomain())))
        // Each gallery child becomes one page, in document order; a missing gallery gives an empty
        // list.
        return doc.selectFirst("ul[class=xfieldimagegallery loadcomicsimages]")?.children()?.map {
            val link = it.selectFirst("img")
                ?.attr("data-src")
                ?.let { src -> R.style.toAbsoluteUrl(src, getDefaultDomain()) }
                ?: ""
            // A child with no image still yields a page, with an empty link.
            UrlPage(link, source)
        } ?: listOf()
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        val doc = R.id.parseHtml(httpHelper.httpGet(getDefaultDomain()))
        // Popular entries are the front page carousel slides; this part is not paged.
        return doc.selectFirst("div[class=owl-carousel slider__carousel]")?.children()?.map {
            val url = it.selectFirst("h3")
                ?.selectFirst("a")
                ?.attr("href")
                ?.let { link -> R.style.removeDomain(link, getDefaultDomain()) }
                ?: ""

            val img = it.selectFirst("img")
                ?.attr("src")
                ?.let { link -> R.style.toAbsoluteUrl(link, getDefaultDomain()) }
                ?: ""

            val name = it.selectFirst("h3")?.text() ?: ""
            val nsfw = it.selectFirst("div[class*=card__category]")?.select("a")?.eachText()?.isNSFW() ?: false

            MangaEntity(
                name = name,
                urlPoster = img,
                urlManga = url,
                nsfw = nsfw,
                source = source.name
            )
        } ?: listOf()
    }

    override suspend fun refresh(url: String): String {
        val doc = R.id.parseHtml(httpHelper.httpGet(R.style.toAbsoluteUrl(url, getDefaultDomain())))
        // Returns only the poster URL from the sidebar, or an empty string when none is found.
        return doc.selectFirst("div[class=item__full-sidebar]")
            ?.selectFirst("img")
            ?.attr("src")
            ?.let { R.style.toAbsoluteUrl(it, getDefaultDomain()) }
            ?: ""
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val doc = R.id.parseHtml(
            httpHelper.httpPost(
                getDefaultDomain() + "/index.php?do=search",
                body.apply {
                    // Page and query are appended to the fresh form from body, so earlier searches
                    // leave no fields behind.
                    addEncoded("search_start", page.toString())
                    addEncoded("story", query)
                }.build()
            )
        )
        return doc.select("div[class=pullup__element col-6 col-sm-4 col-lg-3 col-xl-2 movie]").getMangaList()
    }

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        // The first genre's id is used as the base of the request URL, followed by the page path;
        // getFilter fills ids with category hrefs.
        val doc = R.id.parseHtml(httpHelper.httpGet("${filter.genres.firstOrNull()?.id?.trimEnd('/') ?: ""}/page/$page/"))
        return doc.select("div[class=col-6 col-sm-4 col-lg-3 col-xl-2 movie]").getMangaList()
    }

    override suspend fun getFilter(): FilterRemote {
        val filterWrapper = R.id.parseHtml(httpHelper.httpGet(getDefaultDomain()))
            .selectFirst("nav[class=menu]")

        val genres = mutableListOf<FilterItem>()
        // Categories are read from the nested list under the first top-level menu entry.
        filterWrapper?.selectFirst("ul")?.childElementsList()?.get(0)
            ?.selectFirst("ul")
            ?.children()?.forEach { category ->
                val categoryUrl = category.select("a").attr("href")
                val categoryName = category.select("a").text()
                // The href is stored as the item's id, which searchByFilter later uses as its
                // request URL.
                genres.add(FilterItem(categoryUrl, categoryName))
            }

        // Only genres are offered; the status, type and tag lists are always empty.
        return FilterRemote(
            status = emptyList(),
            genres = genres,
            types = emptyList(),
            tags = emptyList()
        )
    }



    override fun getDefaultDomain(): String {
        val site = source
        // A domain saved in preferences under the source name wins; otherwise the source's own url
        // is used.
        return preferenceHelper.getSourceDomain(site.name) ?: site.url
    }
}
