package unnamed

/** The shared empty set (AdultProfileCache: "Null gives DefaultLocale.EMPTY"), as SuspendTask2 kind 0 reads it. */
object DefaultLocale {
    val current: Set<AdultGenre> = emptySet()
}
