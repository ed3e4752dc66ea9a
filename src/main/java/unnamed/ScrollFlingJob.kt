/*
 * Runs one of five suspend scroll or animation actions, selected by index, on a holder whose type
 * must match that index or the cast fails. Variant 0 scrolls a semantics node vertically. Variants
 * 1 and 2 turn a fraction into an item index and a pixel offset within a paged or lazy layout.
 * Variant 3 settles a draggable state, and variant 4 snaps a slider's progress.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlin.math.roundToInt

class ScrollFlingJob(
    private val index: Int,
    private val holder: Any,
    private val progress: Float = 0f
) {
    /**
     * Variants 0 to 2 receive the scroll fraction as [argument]; variants 3 and 4 receive the
     * launching coroutine scope and work with the captured [progress] instead.
     */
    suspend fun run(argument: Any?): Any = when (index) {
        0 -> {
            val delta = (argument as Number).toFloat()
            val scroller = holder as NodeScroller
            // Throws IllegalStateException when the node offers no ScrollByOffset action.
            val scrollBy = checkNotNull(scroller.node.config.getOrNull(SemanticsActions.ScrollByOffset))
            // Fails when the node exposes no vertical scroll range.
            scroller.node.config[SemanticsProperties.VerticalScrollAxisRange]
            val consumed = scrollBy(Offset(0f, delta))
            // Returns the vertical part of the offset that scrollBy reports.
            consumed.y
        }
        1 -> {
            val delta = (argument as Number).toFloat()
            val pager = holder as ChapterPager
            var visibleItemCount = pager.layoutInfo.itemsPerLine
            // Zero or negative items per line is treated as 1, so the index arithmetic below still
            // works.
            if (visibleItemCount <= 0) visibleItemCount = 1
            val totalItems = pager.layoutInfo.totalItemsCount
            if (totalItems > 0) {
                val margin = getBaseOffset(pager)
                if (margin > 0) {
                    // With delta 0.5, a padding end of 1,000 and a margin of 300, pixels is 500,
                    // idx is 1 and offset is 200.
                    val pixels = delta.coerceIn(0f, 1f) * getPaddingEnd(pager, margin, visibleItemCount)
                    val idx = (pixels / margin).toInt()
                    val offset = (pixels - idx.toLong() * margin).roundToInt()
                    val target = (idx * visibleItemCount).coerceIn(0, totalItems - 1)
                    pager.scroll(MutatePriority.Default, ScrollToLineJob(pager, target, offset, null, 0))
                }
            }
            Unit
        }
        2 -> {
            val delta = (argument as Number).toFloat()
            val model = holder as AnimationController
            val maxIndex = model.layoutInfo.totalItemsCount
            if (maxIndex > 0) {
                val items = model.layoutInfo.visibleItemsInfo
                // Size of one line: last visible item plus the spacing between items.
                val gap = if (items.isEmpty()) 0 else items.last().size + model.layoutInfo.mainAxisItemSpacing
                if (gap > 0) {
                    val pixels = delta.coerceIn(0f, 1f) * remainingSlack(model, gap)
                    // Unlike variant 1, the line index itself is the target item and is clamped to
                    // the item range.
                    val idx = (pixels / gap).toInt().coerceIn(0, maxIndex - 1)
                    val offset = (pixels - idx.toLong() * gap).roundToInt()
                    model.scroll(MutatePriority.Default, ScrollToLineJob(model, idx, offset, null, 1))
                }
            }
            Unit
        }
        3 -> {
            val holderModel = holder as MotionModel
            val state = holderModel.draggableState
            val targetValue = state.currentValueState.value
            // Picks a target from the current offset, the captured progress and the current value.
            val target = state.computeTarget(state.requireOffset(), progress, targetValue)
            // If confirmValueChange refuses the target, the fling goes back to the current value
            // instead.
            if (state.confirmValueChange(target)) {
                state.doFling(target, MutatePriority.Default, PagedContentView(state, progress, null))
            } else {
                state.doFling(targetValue, MutatePriority.Default, PagedContentView(state, progress, null))
            }
            Unit
        }
        else -> (holder as SliderState).progressAnimatable.snapTo(progress)
    }
}
