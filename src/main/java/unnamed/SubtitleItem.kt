package unnamed

/**
 * A card of the swipe feed (FilterViewModel's FilterCard; TinderDetailsComposables' header reads its title and
 * subtitle): the manga row id, title, alternative title, cover and tags.
 */
data class SubtitleItem(
    val id: Long,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    val coverUrl: String,
    val tags: List<String>,
)
