package unnamed

/** The adult content types a user can allow: "hentai" and "yaoi" in the profile and the pending-off set. */
enum class AdultGenre {
    HENTAI,
    YAOI,
}
