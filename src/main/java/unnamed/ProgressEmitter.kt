/*
 * Computes the page's reading progress, has the view model update its chapter list through a
 * helper that fills two holders, then stores the entry's overall progress.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProgressEmitter(private val source: PageImage, private val host: ReaderViewModel) {
    suspend fun CoroutineScope.emit() {
        val total = source.allPages.size
        val idx = source.index + 1
        val progress = idx.toFloat() / total
        val closed = FloatHolder()
        val pending = FlagHolder()
        val helper = ListItemUpdater(closed, pending, progress, total, idx, host, source)
        val entry = host.updateChapterList(helper)

        if (entry != null && pending.value) {
            // A settings task is submitted only when the last page is reached and the closed
            // holder reads below 1.
            if (progress >= 1f && closed.value < 1f) {
                val settings = host.settings
                settings.store.submit(SettingsTask(settings))
            }

            val chapters = entry.chapters
            val completed = chapters.filter { it.included }
            val fullyRead = completed.filter { it.progress >= 0.99999f }
            val partlyRead = CollectionHelpers.combine(CollectionHelpers.toSet(fullyRead), completed)
            // Fully read chapters count whole, the others by their own progress.
            val marked = if (chapters.isNotEmpty() && completed.isNotEmpty()) {
                // With 4 chapters the weight is 0.25, so 2 fully read chapters give 0.5, plus 0.25
                // times each partly read chapter's progress.
                val weight = 1f / chapters.size
                var sum = 0.0
                for (chapter in partlyRead) {
                    sum += (chapter.progress * weight).toDouble()
                }
                fullyRead.size * weight + sum.toFloat()
            } else -1f

            host.dataSource.updateProgress(entry.id, marked)
        }
    }
}
