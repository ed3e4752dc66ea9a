/*
 * Builds a CatalogItem from one page element. It reads a link, fetches status and items for that
 * link from the catalog, then takes the title and image from element lookups whose selectors
 * depend on the variant byte.
 */
package unnamed

class ProductDetailsFetcher(
    private val element: fh2,
    private val catalog: CatalogSource,
    private val variant: Byte,
) {
    suspend fun fetch(): CatalogItem {
        // A missing link element yields an empty href, which is still passed to the catalog fetch
        // and stored on the item.
        val href = element.e0("a")?.let { r18.V0(it.c("href")) } ?: ""

        val (status, items) = catalog.fetchTagsAndAltNames(href)
        // Any variant other than 0 uses the second selector set; missing elements give empty
        // strings rather than failures.
        return when (variant.toInt()) {
            0 -> {
                // The id is always 0L and the fourth flag always false in both branches; only
                // title and image source differ.
                CatalogItem(
                    0L,
                    element.e0("img.cover")?.c("alt") ?: "",
                    items,
                    element.e0("img.cover")?.c("src") ?: "",
                    href,
                    status.isReadable(),
                    status.isAdult,
                    status.isIncomplete,
                    false,
                    SiteInfo.CURRENT.siteName,
                    null,
                )
            }
            else -> {
                CatalogItem(
                    0L,
                    element.e0("a.fw-medium")?.f0() ?: "",
                    items,
                    element.e0("img.item-grid-image")?.c("src") ?: "",
                    href,
                    status.isReadable(),
                    status.isAdult,
                    status.isIncomplete,
                    false,
                    SiteInfo.CURRENT.siteName,
                    null,
                )
            }
        }
    }
}
