package unnamed.flowop

/**
 * FlowOperator kind 2's list builder is ChapterListFetcher.buildChapterList (ChapterListFetcher.kt, whose
 * kind 0 is the only maker of kind 2). That file is not built yet (about 140 errors of its own), so this
 * stands in for it and builds nothing (null). Once ChapterListFetcher.kt builds, FlowOperator's import of
 * this goes and `import unnamed.ChapterListFetcher.Companion.buildChapterList` takes its place.
 */
fun buildChapterList(chapterIds: LongArray?, chapters: List<*>): Any? = null
