package unnamed

/** RecentFeedStore's own ui state: the fields its refresh resets (phase, refreshing). */
data class FeedUiState(
    val phase: FeedPhase = FeedPhase.IDLE,
    val refreshing: Boolean = false,
)
