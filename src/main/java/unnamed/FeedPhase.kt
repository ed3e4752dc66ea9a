package unnamed

/** The phase of RecentFeedStore's feed; the files name only IDLE. */
enum class FeedPhase {
    IDLE,
}
