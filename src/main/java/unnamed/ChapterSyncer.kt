package unnamed

/**
 * The syncer of ChapterActions (Koin's RestrictedMangaSyncer singleton): the Application starts its
 * sync (CoroutineTask kind 1).
 */
typealias ChapterSyncer = RestrictedMangaSyncer

/** RestrictedMangaSyncer.sync called with the caller's continuation. */
fun RestrictedMangaSyncer.sync(completion: Continuation2): Any? = suspendCall(completion) { sync() }
