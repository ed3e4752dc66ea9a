package unnamed

/**
 * What the explore screen is opened on (SearchViewModel2's HandleLaunchArgs): a source's catalogue
 * filtered by a tag/genre, or a query search in a source.
 */
sealed interface LaunchArgs {
    val sourceId: String
}

data class TagArgs(override val sourceId: String, val tag: String) : LaunchArgs

data class QueryArgs(override val sourceId: String, val query: String) : LaunchArgs
