package unnamed

/**
 * The content gate a source search is run with (SearchResultLoader.search): SearchViewModel2 browses
 * a catalogue with Hidden and runs query and filter searches with Gated. UserPlanViewModel calls
 * the same argument SearchMode.Gated.
 */
enum class ContentGate {
    Hidden,
    Gated,
}
