package unnamed

/** The order of the favourites list, in MangaRepository.buildFavoritesQuery's ordinal order. */
enum class FavoritesSortOrder {
    ADDED,
    NAME,
    CHAPTERS,
}
