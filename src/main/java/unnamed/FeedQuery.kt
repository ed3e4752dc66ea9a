package unnamed

/** A feed query for a key over items, with a sink for its results (RecentFeedStore hands its own on to its fallback). */
interface FeedQuery {
    fun query(key: FeedKey, items: List<*>, sink: ResultSink): Any?
}
