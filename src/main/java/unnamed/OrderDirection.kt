package unnamed

/** The direction of the favourites list: the settings' FavSortOrder. */
typealias OrderDirection = com.prinonor.core.model.FavSortOrder
