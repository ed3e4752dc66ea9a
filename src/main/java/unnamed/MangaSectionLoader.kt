/*
 * Loads one page of a filtered, sorted manga list by posting a form to baseUrl + "/manga". Each
 * entry of the returned member list is then parsed concurrently.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class MangaSectionLoader(val site: MangaReaderSource, val order: SortOrder, val filters: FilterSet, val page: Int) {
    suspend fun load(scope: CoroutineScope): List<ListItem> {
        // Orders with no entry in state fall back to "popular".
        val sortValue = site.state[order] ?: "popular"
        val included = FilterUtils.included(filters)
        val excluded = FilterUtils.excluded(filters)
        // excluded tags are marked with "-!" instead of "-"
        val tokens = included.primaryTags.joinToString("") { "${it.key}," } +
                included.secondaryTags.joinToString("") { "${it.key}," } +
                excluded.primaryTags.joinToString("") { "${it.key.replace("-", "-!")}," } +
                excluded.secondaryTags.joinToString("") { "${it.key.replace("-", "-!")}," }
        val params = FormParamsBuilder(8.toByte())
        SectionQueryParams(included, tokens, page, sortValue, 2.toByte()).invoke(params)
        val body = RequestBodies.form(params.build())
        val document = site.client.post(UrlUtils.concat(site.baseUrl(), "/manga"), body, site.headers).toDocument()
        // A page without the list yields an empty result instead of an error.
        val children = document.selectFirst("ol.section.memberList")?.children() ?: emptyList()
        // One async per entry in the caller's scope; awaitAll keeps the page order and fails if
        // any entry fails.
        return children.map { element ->
            scope.async(block = MangaSectionItem(site, element, null, 3.toByte()))
        }.awaitAll()
    }
}
