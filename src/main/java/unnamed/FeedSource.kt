package unnamed

import kotlinx.coroutines.flow.Flow

/** A feed that gives a flow for a limit (RecentFeedStore hands its own on to its upstream one). */
interface FeedSource {
    fun flowAt(limit: Long): Flow<Any?>
}
