package unnamed

/** The account profile of /users/me: its adult flag and the allowed adult content types. */
data class User(
    val adultEnabled: Boolean,
    val hentaiEnabled: Boolean,
    val yaoiEnabled: Boolean,
)
