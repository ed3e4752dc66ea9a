package unnamed

/** The feed's preferences, as RecentFeedStore reads them: the selected package its page state starts from. */
interface FeedPreferences {
    val selectedPackage: Any?
}
