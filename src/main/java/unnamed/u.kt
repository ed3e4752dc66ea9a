package unnamed

/**
 * The obfuscated name the Kotlin screens (ViewUtils' FavoriteScreen, Reflection.kt's browser) build their
 * handleIntent references with: ActionDispatcher (kind 17 favourites, kind 11 browser).
 */
typealias u = ActionDispatcher
