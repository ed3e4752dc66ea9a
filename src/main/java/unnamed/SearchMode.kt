package unnamed

/**
 * What the explore screen's list shows (SearchViewModel2): a source's catalogue, a text query's
 * results, or the results of the applied filters.
 */
enum class SearchMode {
    Browse,
    SearchByQuery,
    SearchByFilter,
}
