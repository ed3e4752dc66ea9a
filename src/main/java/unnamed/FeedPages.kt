package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The pages RecentFeedStore maps into its state (imported there as PageSource: unnamed/PageSource.java is
 * another type, LambdaHandler's value).
 */
interface FeedPages {
    val pages: Flow<Any?>
}
