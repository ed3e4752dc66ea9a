package unnamed

/**
 * What adult content may be shown: the app setting, whether the current domain is adult, and the
 * profile's adult, hentai and yaoi flags (a type pending to be turned off counts as off).
 */
data class ContentAccess(
    val adultContentEnabled: Boolean = false,
    val domainIsAdult: Boolean = false,
    val adultEnabled: Boolean = false,
    val hentaiEnabled: Boolean = false,
    val yaoiEnabled: Boolean = false,
)
