package unnamed.sources

import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.Source

/*
 * The newest source layer's names that stand for other things in unnamed/ (unnamed.PageImage is the
 * reader's page, unnamed.UserProfile a stored profile entry, unnamed.FilterOption a search screen
 * option): a source file imports these explicitly (explicit imports win over its own package).
 */

/** A chapter's page as a source lists it: Gen-2's UrlPage (id, image url, source). */
typealias PageImage = UrlPage

/** The page; UrlPage keeps no preview or image processor, so [preview] is not kept. */
@Suppress("UNUSED_PARAMETER")
fun PageImage(id: Long, url: String, source: Source, preview: Any?): UrlPage = UrlPage(id, url, source)

/** The user signed in on a source: name, avatar url and id (null when the site gives none). */
data class UserProfile(val nickname: String, val avatar: String?, val id: String?)

/** A filter option: Gen-2's FilterItem (id, name, included/excluded/unset). */
typealias FilterOption = FilterItem

/** An option under the names HtmlCatalogSource gives it (its label as the title). */
fun FilterOption(id: String, title: String): FilterItem = FilterItem(id, title)
