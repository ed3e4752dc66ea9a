package unnamed

/**
 * A catalogue's sort order: the sources map each to their own sort parameter, SearchViewModel2
 * keeps the one chosen and the ones the source offers. (The favourites' and chapters' ascending/
 * descending order is FavSortOrder/ChapterSortOrder in com.prinonor.core.model.)
 */
enum class SortOrder {
    POPULARITY,
    RATING,
    UPDATED,
    NEW,
    NAME,
}
