/*
 * Dispatches on mode to one of three suspending actions: running a DataSourceFlow through
 * ScopeRunner.runScoped, writing chapter rows whose selection is forced to flag, or animating a
 * slider. items and extra are cast to a different type in each branch, so callers must pass
 * objects that match the mode or the cast throws.
 */
package unnamed

class BatchUpdateJob(private val mode: Int, private val flag: Boolean, private val items: Any, private val extra: Any) {

    suspend fun run(): Any? {
        when (mode) {
            0 -> return ScopeRunner.runScoped(
                DataSourceFlow(
                    flag,
                    items as SourceProvider,
                    extra as SuspendBlock,
                    null
                )
            );

            1 -> {
                // Each item is copied field by field into a ChapterEntity, then isSelected is
                // overwritten with flag, so every written row gets the same selection whatever the
                // input held.
                val list = ArrayList<ChapterEntity>()
                for (item in items as List<ChapterItem>) {
                    list.add(
                        ChapterEntity(
                            item.id,
                            item.parentId,
                            item.name,
                            item.position,
                            item.isSelected,
                            item.state
                        ).copy(isSelected = flag)
                    )
                }
                val entities =
                    list.toTypedArray()
                val dao =
                    (extra as ChapterStore).dao
                // The array is spread into a single vararg call, so all chapters reach the DAO in
                // one insert.
                dao.insertChapters(*entities)
                return Unit
            }

            else -> {
                // A true flag gives 1.0f and a false flag gives 0.8f.
                val target = if (flag) 1.0f else 0.8f
                val targetValue = target

                (items as SlideAnimator).animate(
                    targetValue,
                    extra as MotionSpec
                );
                return Unit
            }
        };
    }
}
