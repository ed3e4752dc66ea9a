/*
 * Fetches manga listings, details, chapters, page images, filters and bookmarks from a site's
 * GraphQL endpoint and maps the JSON replies to the app's entities. Every request is a POST to
 * "<domain>/graphql" carrying a persisted-query body: an operation name, a stored query hash and
 * variables. The domain comes from per-source preferences, falling back to the source's parse
 * domain, and the stored access token is sent along. Paginated listings keep one cursor per
 * listing as instance state, so each listing's pages must be requested in order, starting from
 * page 1. Listing items all pass through parseManga, which accepts the several element shapes the
 * operations return; getMangaInfo and getBookmarks loop over all cursor pages themselves.
 */
package com.prinonor.data.parser.ru

import com.prinonor.data.ext.filter
import com.prinonor.data.ext.parseJson
import com.prinonor.data.ext.generateUid
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.delay
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements MangaParser for RuSources.SENKURO and holds mutable cursor state, so each listing's
 * page sequence on one instance depends on the order in which pages were requested before.
 */
class SenkuroParser(
    private val httpHelper: HttpHelper,
    private val sharedPrefHelper: SharedPrefHelper
) : MangaParser {
    override val source: Source = RuSources.SENKURO

    /**
     * Pagination state taken from a reply's pageInfo. hasNextPage starts true so the first request
     * is never skipped, and endCursor is passed as "after" to fetch the following page.
     */
    data class Cursor(
        val hasNextPage: Boolean = true,
        val endCursor: String = ""
    )

    /**
     * cursor1 belongs to getAllManga, cursor2 to getNewManga, cursor3 to getAuthorManga and
     * cursor4 to searchByFilter. Each is overwritten by every successful request of its listing,
     * so asking for page 3 right after page 1 returns what page 2 would have held.
     */
    private var cursor1 = Cursor()
    private var cursor2 = Cursor()
    private var cursor3 = Cursor()
    private var cursor4 = Cursor()
    /**
     * Both lists stay empty, and getFilter returns them as the type and status sections, so those
     * sections offer no choices.
     */
    private val types: List<FilterItem> by lazy { emptyList() }
    private val statuses: List<FilterItem> by lazy { emptyList() }

    private companion object {
        /**
         * Content type used for every GraphQL body built here.
         */
        val MEDIA_TYPE_JSON = "application/json".toMediaType()
    }

    /**
     * Builds the single-manga query body keyed by slug; getMangaInfo and refresh both use it and
     * read different parts of the same reply.
     */
    private fun createFetchMangaRequestBody(slug: String): RequestBody {
        val requestBody = JSONObject().apply {
            // The persisted-query extension names a query stored on the server by hash and version
            // instead of sending query text, so changing the hash or operation name selects a
            // different server query.
            put("extensions", JSONObject().apply {
                put("persistedQuery", JSONObject().apply {
                    put("sha256Hash", "08f66ec9b6a68ceb58645213aa63f4a93e7cac2efa572654b88a625781da8b69")
                    put("version", 1)
                })
            })
            put("operationName", "fetchManga")
            put("variables", JSONObject().apply {
                put("slug", slug)
            })
        }
        return requestBody.toString().toRequestBody(MEDIA_TYPE_JSON)
    }

    // genresInclude fills the label "exclude" list and genresExclude the label "include" list;
    // by default the "hentai" label is excluded.
    private fun createFetchMangasRequestBody(
        after: String?,
        genresInclude: List<String>? = listOf("hentai"),
        genresExclude: List<String>? = null,
        releasedOn: Map<String, String>? = null,
        statusesExclude: List<String>? = null,
        statusesInclude: List<String>? = null,
        typesExclude: List<String>? = null,
        typesInclude: List<String>? = null,
        staff: List<String>? = null,
        orderField: String ="POPULARITY_SCORE",
    ): RequestBody {
        // Builds one page request for the manga catalogue. getAllManga, getNewManga,
        // getAuthorManga and searchByFilter all use it and differ only in cursor, filters and sort
        // field. Every filter group is sent with both exclude and include arrays, which are empty
        // when unused.
        val requestBody = JSONObject().apply {
            put("extensions", JSONObject().apply {
                put("persistedQuery", JSONObject().apply {
                    put(
                        "sha256Hash",
                        "0fd2decbd14ae2ebcc09f6f19d0dd9474d323c55e44bd15041d18666316b0944"
                    )
                    put("version", 1)
                })
            })
            put("operationName", "fetchMangas")
            put("variables", JSONObject().apply {
                // Null on page 1 asks for the first page; later pages pass the previous reply's
                // endCursor.
                put("after", after)
                put("bookmark", JSONObject().apply {
                    put("exclude", JSONArray(emptyList<String>()))
                    put("include", JSONArray(emptyList<String>()))
                })
                put("staff", JSONObject().apply {
                    // staff is set only by getAuthorManga, which passes the author id as its
                    // single entry.
                    put("include", JSONArray(staff))
                })
                put("chapters", JSONObject(emptyMap<String, String>()))
                // Page size of 30 items per request.
                put("first", 30)
                put("format", JSONObject().apply {
                    put("exclude", JSONArray(emptyList<String>()))
                    put("include", JSONArray(emptyList<String>()))
                })
                put("label", JSONObject().apply {
                    // searchByFilter passes its excluded genres as genresInclude, so they land
                    // here in "exclude", while its included genres land in "include".
                    put("exclude", JSONArray(genresInclude))
                    put("include", JSONArray(genresExclude))
                })
                // Results come sorted descending by orderField: POPULARITY_SCORE by default,
                // LAST_CHAPTER_AT for getNewManga.
                put("orderDirection", "DESC")
                put("orderField", orderField)
                put("originCountry", JSONObject().apply {
                    put("exclude", JSONArray(emptyList<String>()))
                    put("include", JSONArray(emptyList<String>()))
                })
                put("rating", JSONObject().apply {
                    put("exclude", JSONArray(emptyList<String>()))
                    put("include", JSONArray(emptyList<String>()))
                })
                // releasedOn holds the optional "start" and "end" dates built in searchByFilter;
                // null becomes an empty object, meaning no year bound.
                put("releasedOn", JSONObject(releasedOn.orEmpty()))
                put("search", null)
                put("source", JSONObject().apply {
                    put("exclude", JSONArray(emptyList<String>()))
                    put("include", JSONArray(emptyList<String>()))
                })
                put("status", JSONObject().apply {
                    put("exclude", JSONArray(statusesExclude))
                    put("include", JSONArray(statusesInclude))
                })
                put("translitionStatus", JSONObject().apply {
                    put("exclude", JSONArray(emptyList<String>()))
                    put("include", JSONArray(emptyList<String>()))
                })
                put("type", JSONObject().apply {
                    put("exclude", JSONArray(typesExclude))
                    put("include", JSONArray(typesInclude))
                })
            })
        }
        return requestBody.toString().toRequestBody(MEDIA_TYPE_JSON)
    }

    /**
     * Stored access token for this source id, possibly null, sent with every request in this
     * class.
     */
    fun getAccessToken(): String? {
        return sharedPrefHelper.getAccessToken(source.id)
    }

    /**
     * Returns the user-configured domain for this source id, or source.parseDomain when none is
     * stored; every request URL is this value plus "/graphql".
     */
    fun getDefaultDomain() = sharedPrefHelper.getSourceDomain(source.id) ?: source.parseDomain

    /**
     * Page 1 always restarts from the beginning. For later pages, once the last reply has reported
     * no next page, nothing is fetched and an empty list is returned.
     */
    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        if (cursor1.hasNextPage.not() && page > 1) return emptyList()

        val after = if (page == 1) null else cursor1.endCursor
        val domain = getDefaultDomain()

        val url = "$domain/graphql"

        val requestBody = createFetchMangasRequestBody(after)

        val response = httpHelper.httpPost(url, requestBody, source, getAccessToken())

        val responseObj = response.parseJson()

        // The cursor is stored before the edges are read, so the next page request continues from
        // this reply. If "data.mangas" is missing, the cursor stays unchanged and the result is
        // empty. getJSONObject throws a JSONException if mangas has no pageInfo.
        val dataArray =
            responseObj.optJSONObject("data")?.optJSONObject("mangas")
                ?.let { mangas ->
                    cursor1 = Cursor(
                        mangas.getJSONObject("pageInfo").optBoolean("hasNextPage"),
                        mangas.getJSONObject("pageInfo").optString("endCursor")
                    )
                    return@let mangas.optJSONArray("edges")
                }
                ?: return emptyList()

        // Each edge is mapped by parseManga, which unwraps its "node".
        return List(dataArray.length()) { index ->
            parseManga(dataArray.getJSONObject(index))
        }
    }

    /**
     * Lists the titles of a staff member identified by url, falling back to a team's projects.
     * Paging uses cursor3 in the same way getAllManga uses cursor1.
     */
    override suspend fun getAuthorManga(page: Int, url: String): List<MangaEntity> {
        if (cursor3.hasNextPage.not() && page > 1) return emptyList()
        val after = if (page == 1) null else cursor3.endCursor
        val domain = getDefaultDomain()

        val urlBase = "$domain/graphql"
        val requestBody = createFetchMangasRequestBody(after, staff = listOf(url))
        val response = httpHelper.httpPost(
            urlBase, requestBody, source, getAccessToken()
        )

        val responseObj = response.parseJson()

        // Without staff results the id is looked up as a team's projects
        val responseObjManga = responseObj.optJSONObject("data")?.optJSONObject("mangas")
            ?: JSONObject().apply {
                put("extensions", JSONObject().apply {
                    put("persistedQuery", JSONObject().apply {
                        put(
                            "sha256Hash",
                            "c5b73d18d66d769de64deb7265c3286284269d2dfd262dca9890f8524f7cdbc1"
                        )
                        put("version", 1)
                    })
                })

                put("variables", JSONObject().apply {
                    put("after", after)
                    put("orderBy", JSONObject().apply {
                        put("direction", "DESC")
                        put("field", "LAST_ACTIVITY_AT")
                    })
                    put("status", null)
                    put("subjectType", "MANGA")
                    put("teamId", url)
                })
                put("operationName", "fetchTeamProjects")

            }.let {
                httpHelper.httpPost(
                    urlBase,
                    it.toString().toRequestBody(MEDIA_TYPE_JSON),
                    source,
                    getAccessToken()
                )
            }.parseJson().optJSONObject("data")?.optJSONObject("teamProjects")

        // Either reply object supplies pageInfo and edges, and parseManga handles both the node
        // and the node.entity element shapes.
        val dataArray =
            responseObjManga?.let { teamProjects ->
                cursor3 = Cursor(
                    teamProjects.getJSONObject("pageInfo").optBoolean("hasNextPage"),
                    teamProjects.getJSONObject("pageInfo").optString("endCursor")
                )
                return@let teamProjects.optJSONArray("edges")
            }
                ?: return emptyList()

        return List(dataArray.length()) { index ->
            parseManga(dataArray.getJSONObject(index))
        }
    }

    /**
     * Fetches all of the logged-in user's manga bookmarks. The viewer query first yields the user
     * id, then bookmark pages are requested until a reply reports no next page.
     */
    override suspend fun getBookmarks(): List<MangaEntity> {
        val urlBase = getDefaultDomain()
        val url = "$urlBase/graphql"

        val requestBody = JSONObject().apply {
            put("extensions", JSONObject().apply {
                put("persistedQuery", JSONObject().apply {
                    put("sha256Hash", "bf991e99b324b464a2ad983c4f527bab95fe370c872b099f731578a168bd0b09")
                    put("version", 1)
                })
            })
            put("operationName", "fetchViewer")
        }.toString().toRequestBody(MEDIA_TYPE_JSON)


        // If the viewer reply lacks data.viewer.user, no user id is known, and the result is empty
        // without any bookmark request.
        val userId = httpHelper.httpPost(
            url, requestBody,
            source, getAccessToken(),
        )
            .parseJson()
            .optJSONObject("data")
            ?.optJSONObject("viewer")
            ?.optJSONObject("user")
            ?.optString("id")
            ?: return emptyList()

        val bookmarks = mutableListOf<MangaEntity>()
        // A null cursor asks for the first bookmark page; each iteration replaces it with the
        // reply's endCursor.
        var cursor: String? = null

        do {

            val requestBodyBookmark = JSONObject().apply {
                put("extensions", JSONObject().apply {
                    put("persistedQuery", JSONObject().apply {
                        put("sha256Hash", "288f2f38ba174da5d90548ade67097d617e8bca0f25bd1b8018593dad13a0735")
                        put("version", 1)
                    })
                })
                put("operationName", "fetchUserBookmarks")

                put("variables", JSONObject().apply {
                    put("after", cursor)
                    put("orderBy", JSONObject().apply {
                        put("direction", "DESC")
                        put("field", "UPDATED_AT")
                    })
                    put("status", null)
                    put("subjectType", "MANGA")
                    put("userId", userId)
                })
            }.toString().toRequestBody(MEDIA_TYPE_JSON)

            val responseBookmarks = httpHelper.httpPost(
                url, requestBodyBookmark,
                source, getAccessToken(),
            ).parseJson()
                .optJSONObject("data")
                ?.optJSONObject("userBookmarks")

            val pageInfo = responseBookmarks?.optJSONObject("pageInfo")
            cursor = pageInfo?.optString("endCursor")
            // A reply without pageInfo counts as the last page, which also ends the loop after a
            // failed page.
            val hasNextPage = pageInfo?.optBoolean("hasNextPage") ?: false

            // Items from every page accumulate in bookmarks in reply order, which is newest update
            // first per the UPDATED_AT orderBy.
            responseBookmarks?.optJSONArray("edges")?.let { bookmarksArray ->
                for (i in 0 until bookmarksArray.length()) {
                    val node = bookmarksArray.getJSONObject(i)
                    bookmarks.add(parseManga(node))
                }
            }

            // Pauses 200 ms between successive bookmark page requests; the pause also runs after
            // the last page.
            delay(200)
        } while (hasNextPage)

        return bookmarks
    }

    /**
     * Loads the label catalogue and builds the filter. cls comes from labels under "demographics"
     * and the genre list from labels under "main_cast" or "themes"; types and statuses are the
     * empty lazy lists.
     */
    override suspend fun getFilter(): FilterRemote {
        val domain = getDefaultDomain()

        val requestBody = JSONObject().apply {
            put("extensions", JSONObject().apply {
                put("persistedQuery", JSONObject().apply {
                    put("sha256Hash", "f08ba5bfa168b9aaafdaa3db4f812281c5d425b76f90f39d740f85ffb72a2e8c")
                    put("version", 1)
                })
            })
            put("operationName", "fetchMangaFilters")
        }.toString().toRequestBody(MEDIA_TYPE_JSON)

        val response = httpHelper.httpPost(
            "$domain/graphql",
            requestBody,
            source,
            getAccessToken(),
        )

        // Returns the content of the first title whose lang is "RU", or an empty string when there
        // is none or "titles" is missing.
        fun JSONObject.getContent(): String {
            val titles = optJSONArray("titles") ?: return ""

            for (i in 0 until titles.length()) {
                val title = titles.getJSONObject(i)
                if (title.optString("lang") == "RU") {
                    return title.optString("content") ?: ""
                }
            }

            return ""
        }

        val classArray = response
            .parseJson()
            .optJSONObject("data")
            ?.optJSONArray("allLabels")

        // findSlug holds the root label's id, not its slug. If no "demographics" label exists, it
        // is null; optString returns a non-null string, so no rootId matches and cls is empty.
        val cls = classArray?.let { array ->
            val findSlug =
                (0 until array.length()).firstOrNull { index ->
                    val item = array.getJSONObject(index)
                    item.optString("slug") == "demographics"
                }?.let { index ->
                    array.getJSONObject(index).optString("id")
                }

            // Labels nested under the "demographics" label
            array.filter { label -> label.optString("rootId") == findSlug }
                .map { it.getContent().let { content -> FilterItem(it.optString("slug"), content) } }
        } ?: emptyList()

        // For example, if "main_cast" has id "7" and "themes" has id "9", every label with rootId
        // "7" or "9" becomes a FilterItem of its slug and RU title. If one root is missing, only
        // the other root's children remain.
        val themesGenresArray = classArray?.let { array ->
            val findSlug =
                (0 until array.length()).firstOrNull { index ->
                    val item = array.getJSONObject(index)
                    item.optString("slug") == "main_cast"
                }?.let { index ->
                    array.getJSONObject(index).optString("id")
                }

            val findThemesSlug = (0 until array.length()).firstOrNull { index ->
                val item = array.getJSONObject(index)
                item.optString("slug") == "themes"
            }?.let { index ->
                array.getJSONObject(index).optString("id")
            }

            // Labels nested under the "main_cast" or "themes" labels
            array.filter { label ->
                label.optString("rootId") == findSlug || label.optString("rootId") == findThemesSlug
            }
                .map { it.getContent().let { content -> FilterItem(it.optString("slug"), content) } }
        } ?: emptyList()

        return FilterRemote(
            types,
            cls,
            themesGenresArray,
            statuses
        )
    }

    /**
     * No extra headers are supplied for this source.
     */
    override val headers: Headers? = null

    /**
     * Builds full details for one title from the manga query keyed by urlManga, then collects
     * every chapter of the primary branch page by page.
     */
    override suspend fun getMangaInfo(mangaEntity: MangaEntity): MangaInfoEntity {
        val domain = getDefaultDomain()

        val url = "$domain/graphql"

        val requestBody =
            createFetchMangaRequestBody(mangaEntity.urlManga)

        val response = httpHelper.httpPost(
            url, requestBody, source, getAccessToken(),
        )

        // First text node of the first nested block in the Russian description
        fun JSONObject.getContent(): String {
            // Each localizations entry carries a lang and a description array of typed nodes. Only
            // the first TiptapNodeNestedBlock is read, and a block with no content array or no
            // text child leaves the description empty.
            val titles = optJSONArray("localizations") ?: return ""

            val elementRu =
                (0 until titles.length())
                    .firstOrNull {
                        val title = titles.getJSONObject(it)
                        title.optString("lang") == "RU"
                    }
                    ?.let { titles.getJSONObject(it) }

            return elementRu?.optJSONArray("description")?.let {
                var content = ""
                for (index in 0 until it.length()) {
                    val item = it.getJSONObject(index)
                    if (item.optString("__typename") == "TiptapNodeNestedBlock") {
                        val contentTextNode = item.optJSONArray("content") ?: break
                        for (j in 0 until contentTextNode.length()) {
                            val contentText = contentTextNode.getJSONObject(j)
                            if (contentText.optString("type") == "text") {
                                content = contentText.optString("text") ?: ""
                                break
                            }
                        }
                        break
                    }
                }
                content
            } ?: ""
        }

        // Same RU title lookup as in getFilter, used here for the manga's own title and for each
        // label's name.
        fun JSONObject.getContent2(): String {
            val titles = optJSONArray("titles") ?: return ""

            for (i in 0 until titles.length()) {
                val title = titles.getJSONObject(i)
                if (title.optString("lang") == "RU") {
                    return title.optString("content") ?: ""
                }
            }

            return ""
        }

        val responseObj = response.parseJson()

        val responseDataObj = responseObj.optJSONObject("data")
        var description = ""
        // These defaults remain when data.manga is absent; chapters are still requested in that
        // case, with an empty branch id.
        var authorElement = Author("", "Default no image", "")
        var genre: List<String> = listOf()
        var titleRu: String = ""
        var titleJa: String = ""
        var altName: String = ""

        val responseDataMangaObj = responseDataObj?.optJSONObject("manga")?.let {

            description = it.getContent()

            // The author is the person of the first mainStaff entry, with that person's name,
            // cover URL and id. An empty array or a missing person falls back to the placeholder
            // author.
            authorElement = it.optJSONArray("mainStaff")?.let {
                if (it.length() == 0) null
                else
                    it.optJSONObject(0)?.optJSONObject("person")?.let {
                        Author(
                            it.optString("name") ?: "",
                            it.optJSONObject("cover")
                                ?.optJSONObject("original")?.optString("url") ?: "",
                            it.optString("id") ?: ""
                        )
                    }
            } ?: Author("", "Default no image", "")

            // Genre names keep the label order, and a label without an RU title yields an empty
            // string in its slot.
            genre = it.optJSONArray("labels")?.let {
                List(it.length()) { i ->
                    it.getJSONObject(i).getContent2()
                }
            } ?: listOf()

            titleRu = it.getContent2()
            // Takes the first title with lang "JA". altName below likewise takes the first
            // alternative name with lang "EN", and either stays empty when no entry matches.
            titleJa = it.optJSONArray("titles")?.let { titles ->
                (0 until titles.length())
                    .firstOrNull { index ->
                        titles.getJSONObject(index).optString("lang") == "JA"
                    }
                    ?.let { index ->
                        titles.getJSONObject(index).optString("content")
                    }
            } ?: ""

            altName = it.optJSONArray("alternativeNames")?.let { names ->
                (0 until names.length())
                    .firstOrNull { index ->
                        names.getJSONObject(index).optString("lang") == "EN"
                    }
                    ?.let { index ->
                        names.getJSONObject(index).optString("content")
                    }
            } ?: ""


            // Returning it keeps the manga object so branches and status can be read below.
            return@let it
        }

        val chapterRemote = arrayListOf<Chapter>()

        // Chapters are requested for the branch flagged primaryBranch; if no branch has that flag,
        // the branch id is an empty string.
        val branchId = responseDataMangaObj?.optJSONArray("branches")?.let { branches ->
            (0 until branches.length()).firstOrNull { index ->
                branches.getJSONObject(index).optBoolean("primaryBranch")
            }?.let { index ->
                branches.getJSONObject(index).optString("id")
            }
        } ?: ""

        var chapterCursor: String? = null

        // The loop ends when a reply reports no next page or has no pageInfo, so an error reply
        // stops paging instead of repeating the same request.
        do {
            val requestBodyMangaChapters = JSONObject().apply {
                put(
                    "extensions", JSONObject().apply {
                        put("persistedQuery", JSONObject().apply {
                            put(
                                "sha256Hash",
                                "8c854e121f05aa93b0c37889e732410df9ea207b4186c965c845a8d970bdcc12"
                            )
                            put("version", 1)
                        })
                    }
                )
                put("operationName", "fetchMangaChapters")

                put(
                    "variables", JSONObject().apply {
                        put("after", chapterCursor)
                        put("branchId", branchId)
                        put("number", null)
                        put(
                            "orderBy", JSONObject().apply {
                                put("direction", "DESC")
                                put("field", "NUMBER")
                            })
                    }
                )
            }.toString().toRequestBody(MEDIA_TYPE_JSON)

            val responseDataMangaChapters = httpHelper.httpPost(
                "$domain/graphql", requestBodyMangaChapters, source, getAccessToken(),
            ).parseJson().optJSONObject("data")?.optJSONObject("mangaChapters")

            val pageInfo = responseDataMangaChapters?.optJSONObject("pageInfo")

            // If pageInfo is missing, the cursor keeps its previous value, but hasNextPage becomes
            // false, so that value is never sent again.
            if (pageInfo != null) chapterCursor = pageInfo.optString("endCursor")

            val hasNextPage = pageInfo?.optBoolean("hasNextPage") ?: false

            responseDataMangaChapters?.optJSONArray("edges")?.let { edges ->

                for (index in 0 until edges.length()) {
                    val nodeChapter = edges.getJSONObject(index).optJSONObject("node")

                    val slug = nodeChapter?.optString("slug") ?: ""
                    // The uid is produced by generateUid from the chapter slug, and the slug
                    // itself is stored in the chapter; getPages takes a chapter slug as its
                    // argument.
                    val uid = generateUid(slug)

                    // For example, volume 2 and number "15" give "Том 2 - Глава 15", while a null
                    // volume drops the prefix and gives "Глава 15".
                    val nameText = with(StringBuilder()) {
                        nodeChapter?.takeUnless { it.isNull("volume") }?.optString("volume")?.let {
                            append("Том $it - ")
                        }

                        nodeChapter?.optString("number")?.let {
                            append("Глава $it")
                        }

                        toString()
                    }

                    chapterRemote.add(
                        Chapter(
                            uid,
                            nameText,
                            slug,
                            false
                        )
                    )
                }

            }
        } while (hasNextPage)

        // Status is the raw status string from the reply, or "Неизвестно" when the manga object
        // itself is missing.
        return MangaInfoEntity(
            0L,
            mangaEntity.mangaId,
            description,
            authorElement,
            responseDataMangaObj?.optString("status") ?: "Неизвестно",
            genre,
            chapterRemote,
            titleRu,
            altName,
            titleJa
        )
    }

    /**
     * Pages the same way as getAllManga, but on cursor2 and sorted by LAST_CHAPTER_AT so recently
     * updated titles come first; each item is converted by toUpdateMangaRemote.
     */
    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> {
        if (cursor2.hasNextPage.not() && page > 1) return emptyList()

        val after = if (page == 1) null else cursor2.endCursor
        val domain = getDefaultDomain()

        val url = "$domain/graphql"

        val requestBody = createFetchMangasRequestBody(after, orderField = "LAST_CHAPTER_AT")

        val response = httpHelper.httpPost(url, requestBody, source, getAccessToken())

        val responseObj = response.parseJson()

        val dataArray =
            responseObj.optJSONObject("data")?.optJSONObject("mangas")
                ?.let { mangas ->
                    cursor2 = Cursor(
                        mangas.getJSONObject("pageInfo").optBoolean("hasNextPage"),
                        mangas.getJSONObject("pageInfo").optString("endCursor")
                    )
                    return@let mangas.optJSONArray("edges")
                }
                ?: return emptyList()

        return List(dataArray.length()) { index ->
            parseManga(dataArray.getJSONObject(index)).toUpdateMangaRemote()
        }
    }

    /**
     * Returns the page images of the chapter identified by slug, in reply order, requested with
     * cdnQuality "auto".
     */
    override suspend fun getPages(slug: String): List<UrlPage> {
        val domain = getDefaultDomain()

        // Each page's URL is image.original.url, and its id is generated from that URL.
        fun parseDataPages(dataArray: JSONArray): List<UrlPage> {
            return List(dataArray.length()) { index ->
                val element =
                    dataArray.getJSONObject(index).optJSONObject("image")
                        ?.optJSONObject("original")
                        ?.optString("url") ?: {
                        ""
                    }()
                UrlPage(
                    id = generateUid(element),
                    url = element,
                    source
                )
            }
        }

        val requestBody = JSONObject().apply {
            put("extensions", JSONObject().apply {
                put("persistedQuery", JSONObject().apply {
                    put("sha256Hash", "320a2637126c71ccdbce6af04325fe2f5878cc7adf9e90d06bdd6752f9bbb14e")
                    put("version", 1)
                })
            })
            put("operationName", "fetchMangaChapter")

            put("variables", JSONObject().apply {
                put("cdnQuality", "auto")
                put("slug", slug)
            })
        }.toString().toRequestBody(MEDIA_TYPE_JSON)

        val response = httpHelper.httpPost(
            "$domain/graphql", requestBody, source, getAccessToken(),
        )

        val responseObj = response.parseJson()

        // A missing chapter or a missing pages array gives an empty list.
        val dataArray =
            responseObj.optJSONObject("data")?.optJSONObject("mangaChapter")?.optJSONArray("pages")
                ?: return emptyList()

        return parseDataPages(dataArray)
    }

    /**
     * Makes a single request for the day's popular titles, with no paging and no cursor. The reply
     * array holds manga objects directly, which parseManga uses as they are.
     */
    override suspend fun getPopularManga(): List<MangaEntity> {
        val domain = getDefaultDomain()

        val url = "$domain/graphql"
        val requestBody = JSONObject().apply {
            put("extensions", JSONObject().apply {
                put("persistedQuery", JSONObject().apply {
                    put("sha256Hash", "c2ffd82cf67caf08a32642145e87e3abf07cff7c042b7a2c4340317855baf00b")
                    put("version", 1)
                })
            })

            put("operationName", "fetchPopularMangaByPeriod")

            put("variables", JSONObject().apply {
                put("period", "DAY")
            })
        }.toString().toRequestBody(MEDIA_TYPE_JSON)

        val response = httpHelper.httpPost(
            url,
            requestBody,
            source,
            getAccessToken()
        )

        val responseObj = response.parseJson()

        val dataArray =
            responseObj.optJSONObject("data")
                ?.optJSONArray("mangaPopularByPeriod")
                ?: return emptyList()

        return List(dataArray.length()) { index ->
            parseManga(dataArray.getJSONObject(index))
        }
    }

    /**
     * Maps one listing element to a MangaEntity. An element arrives as an edge with node.entity,
     * an edge with node, or a bare manga object, and the innermost of these that is present is
     * read.
     */
    private fun parseManga(mangaElement: JSONObject): MangaEntity {

        var element = mangaElement.optJSONObject("node")?.let { node ->
            node.optJSONObject("entity") ?: node
        } ?: mangaElement

        fun JSONObject.getContent(): String {
            val titles = optJSONArray("titles") ?: return ""

            for (i in 0 until titles.length()) {
                val title = titles.getJSONObject(i)
                if (title.optString("lang") == "RU") {
                    return title.optString("content") ?: ""
                }
            }

            return ""
        }

        // Any one of the three flags marks the entry as NSFW; for example, containExplicitThemes
        // false and mangaRating of any other value still give true when rating is "EXPLICIT".
        // urlManga is the slug that getMangaInfo and refresh send back.
        return MangaEntity(
            name = element.getContent(),
            imgUrl = element.optJSONObject("cover")?.optJSONObject("original")?.optString("url")
                ?: "",
            source = source.id,
            isNSFW = element.optBoolean("containExplicitThemes") || element.optString("mangaRating") == "EXPLICIT" || element.optString("rating") == "EXPLICIT",
            urlManga = element.optString("slug")
        )
    }



    /**
     * Fetches the manga by slug again and returns only its original cover URL, or an empty string
     * when the reply has no manga or no cover.
     */
    override suspend fun refresh(slug: String): String {

        val url = getDefaultDomain()
        val mangaUrl = "$url/graphql"

        val mangaRequestBody =
            createFetchMangaRequestBody(slug)

        val responseCover = httpHelper.httpPost(
            mangaUrl, mangaRequestBody, source, getAccessToken(),
        )

        return responseCover.parseJson().optJSONObject("data")?.optJSONObject("manga")
            ?.optJSONObject("cover")?.optJSONObject("original")?.optString("url") ?: ""
    }

    /**
     * The search operation is sent without a cursor, so only page 1 returns results and every
     * later page is empty.
     */
    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        if (page > 1) return emptyList()

        val domain = getDefaultDomain()

        fun parseDataPages(dataArray: JSONArray): List<MangaEntity> {
            return List(dataArray.length()) { index ->
                parseManga(dataArray.getJSONObject(index))
            }
        }

        val urlBase = "$domain/graphql"
        val requestBody = JSONObject().apply {
            put("extensions", JSONObject().apply {
                put("persistedQuery", JSONObject().apply {
                    put("sha256Hash", "e64937b4fc9c921c2141f2995473161bed921c75855c5de934752392175936bc")
                    put("version", 1)
                })
            })
            put("operationName", "search")

            put("variables", JSONObject().apply {
                put("query", query)
                put("type", "MANGA")
            })
        }.toString().toRequestBody(MEDIA_TYPE_JSON)

        val response = httpHelper.httpPost(
            urlBase, requestBody, source, getAccessToken()
        )

        // The edges go through parseManga, which unwraps their node.
        val responseObj = response.parseJson().optJSONObject("data")
            ?.optJSONObject("search")
            ?.optJSONArray("edges")
            ?: return emptyList()

        return parseDataPages(responseObj)
    }

    /**
     * Translates the app filter into catalogue variables and pages with cursor4 the same way
     * getAllManga uses cursor1.
     */
    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {

        if (cursor4.hasNextPage.not() && page > 1) return emptyList()

        val after = if (page == 1) null else cursor4.endCursor



        val excludeFilter = filter.exclude
        val includeFilter = filter.include

        val domain = getDefaultDomain()

        fun parseDataPages(dataArray: JSONArray): List<MangaEntity> {
            return List(dataArray.length()) { index ->
                parseManga(dataArray.getJSONObject(index))
            }
        }

        val url = "$domain/graphql"

        // Genres and tags are merged into one label list per side, because the catalogue query has
        // a single label filter.
        val excludeGenres =
            excludeFilter.genres.map { it.id } + excludeFilter.tags.map { it.id }
        val includeGenres =
            includeFilter.genres.map { it.id } + includeFilter.tags.map { it.id }


        // -1 marks an unset year. For example, yearFrom 2010 and yearTo 2020 give start
        // "2010-01-01" and end "2020-01-01", while with both unset the map is empty and releasedOn
        // has no bounds.
        val yearsFilter = mutableMapOf<String, String>().apply {
            if (filter.yearTo != -1) this["end"] = filter.yearTo.toString() + "-01-01"

            if (filter.yearFrom != -1) this["start"] = filter.yearFrom.toString() + "-01-01"
        }

        val statusesExclude =
            excludeFilter.statuses.map { it.id }
        val statusesInclude =
            includeFilter.statuses.map { it.id }


        val typesExclude =
            excludeFilter.types.map { it.id }
        val typesInclude =
            includeFilter.types.map { it.id }


        // Passing genresInclude here replaces its default, so the "hentai" label is excluded only
        // when it is among the user's excluded genres.
        val requestBody = createFetchMangasRequestBody(
            after = after,
            genresInclude = excludeGenres,
            genresExclude = includeGenres,
            releasedOn = yearsFilter,
            statusesExclude = statusesExclude,
            statusesInclude = statusesInclude,
            typesExclude = typesExclude,
            typesInclude = typesInclude
        )

        val response = httpHelper.httpPost(url, requestBody, source, getAccessToken())


        val responseObj = response.parseJson()
        val dataArray =
            responseObj.optJSONObject("data")?.optJSONObject("mangas")?.let { mangas ->
                cursor4 = Cursor(
                    mangas.getJSONObject("pageInfo").optBoolean("hasNextPage"),
                    mangas.getJSONObject("pageInfo").optString("endCursor")
                )
                mangas.optJSONArray("edges")
            } ?: return emptyList()
        return parseDataPages(dataArray)
    }


}
