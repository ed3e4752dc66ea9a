package unnamed

/**
 * One page request of the favourites list (SuspendTask2 kind 3 reads it): the collection id (text),
 * the optional title filter (tag, blank for none), the page and the order. Built in no file: the
 * combiner that makes it (SearchCombiner) has no body in the files.
 */
data class ChaptersRequest(
    val text: String,
    val tag: String,
    val page: Int,
    val sortOrder: FavoritesSortOrder,
    val filter: OrderDirection
)
