package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The store behind CoroutineTask kind 5, which opens the feed with [id] under a name (the stored entry's, else
 * the lowest-order source's) or reports that it has none. Nothing in the files constructs that kind and no
 * class holds these members (RecentFeedStore.kt is another class), so this is written from that body: the
 * members it reads, with the types its lines imply.
 */
interface FeedOpener {
    val repository: FeedRepository
    val id: String
    val model: FeedModel
    val events: FeedEvents
}

interface FeedRepository {
    suspend fun findById(id: String): FeedEntry?
}

/** FeedRepository.findById called with the caller's continuation. */
fun FeedRepository.findById(id: String, completion: Continuation2): Any? = suspendCall(completion) { findById(id) }

interface FeedEntry {
    val name: String?
}

/** Holds the FeedState whose sources kind 5 falls back to. */
interface FeedModel {
    val state: StateFlow<Any?>
}

interface FeedState {
    val sources: List<FeedSourceItem>
}

interface FeedSourceItem {
    val order: Int
    val name: String?
}

/** Where kind 5 sends its one event per run; send does not suspend. */
interface FeedEvents {
    fun send(event: Any)
}

data class OpenFeedEvent(val id: String, val name: String?)

data class FeedErrorEvent(val message: TextResource)
