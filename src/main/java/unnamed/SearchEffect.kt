package unnamed

/** The explore screen's one-off effects (SearchViewModel2.effects). */
interface SearchEffect

data class NavigateToManga(val mangaId: Long) : SearchEffect

data object NavigateToSettings : SearchEffect
