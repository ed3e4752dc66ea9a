package unnamed

/** The order of the favourites list, in MangaRepository.buildFavoritesQuery's ordinal order: the settings' FavSortType. */
typealias FavoritesSortOrder = com.prinonor.core.model.FavSortType
