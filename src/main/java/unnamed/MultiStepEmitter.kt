/*
 * Routes each emitted value to one of nine behaviours picked by the kind byte, with target, source
 * and handler cast to whatever types that branch needs. The secondary constructors set or pass
 * through the kind, and the last one builds kind 8, which the else branch handles. Branches 1 and
 * 3 to 6 keep state between values in the objects held by these fields, so values must reach the
 * same collector in order.
 */
package unnamed

import androidx.collection.MutableObjectFloatMap
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MultiStepEmitter(
    val target: Any?,
    val source: Any?,
    val handler: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {

    /**
     * Handler comes before source in this signature, but each still lands in its same-named field;
     * kinds 2 and 6 read both fields as StateFlowHolder.
     */
    constructor(
        target: Any?,
        handler: StateFlowHolder<*>,
        source: StateFlowHolder<*>,
        kind: Byte,
    ) : this(target, source as Any?, handler as Any?, kind)

    constructor(
        source: PairHolder,
        target: SlideKeyList,
        handler: MutableObjectFloatMap<SlideKey>,
    ) : this(target, source, handler, 7)

    /**
     * Kind 8: the context becomes target, its element count becomes source, and the downstream
     * collector is wrapped in an EmitLambda as handler.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext,
    ) : this(context, ThreadContextUtils.countElements(context), EmitLambda(27, null, downstream), 8)

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val isOnline = value as Boolean
                val pair = source as PairHolder
                // Only when online does the stored predicate decide, given the pair's first
                // current value and second value; offline always forces the toggle off.
                val next = if (isOnline) {
                    ((handler as StateFlowHolder<*>).value as (Any?, Any?) -> Boolean)
                        .invoke(pair.first.current(), pair.second.value)
                } else {
                    false
                }
                (target as ToggleState).value = next
            }

            1 -> {
                // Forwards a value only when its selected key differs from the previous one.
                val controller = source as ProgressRecord
                val selector = target as DistinctConfig
                val key = selector.keySelector.invoke(value)
                val previous = controller.value
                // NullMarker.NULL means nothing has been forwarded yet, so the first value always
                // passes; after that a value passes only when its key is not equivalent to the
                // last forwarded key.
                val shouldEmit =
                    previous === NullMarker.NULL ||
                        !selector.areEquivalent.invoke(previous, key)
                if (shouldEmit) {
                    controller.value = key
                    (handler as FlowCollector<Any?>).emit(value)
                }
            }

            2 -> {
                val list = (value as Number).toFloat()
                val density = JsonUtils.getTotal(
                    target as DensityProvider,
                    handler as StateFlowHolder<*>,
                )
                val block = (source as StateFlowHolder<*>).value as suspend (Float) -> Any?
                val progress = if (density > 0f) list / density else 0f
                block.invoke(progress)
            }

            3 -> {
                val previous = target as ArrayList<Any?>
                // Start, download and progress events are appended; stop, remove, paused and
                // cancelled events remove the first entry equal to their wrapped value; any other
                // value leaves the list as it was.
                when (value) {
                    is StartEvent -> previous.add(value)
                    is StopEvent -> previous.remove(value.value)
                    is DownloadEvent -> previous.add(value)
                    is RemoveEvent -> previous.remove(value.value)
                    is ProgressEvent -> previous.add(value)
                    is PausedEvent -> previous.remove(value.value)
                    is CancelledEvent -> previous.remove(value.value)
                }
                // The newest remaining entry, or null when the list is empty, is launched in the
                // scope together with the handler animator.
                val result = previous.lastOrNull() as Event?
                (source as CoroutineScope).launch(
                    block = PausedSource(
                        handler as InteractionAnimator,
                        result,
                        null,
                        5
                    )
                )
            }

            4 -> {
                val counter = source as Counter
                // Post-increment, so the first value gets index 0; the side-effect block runs
                // before the value is forwarded.
                val index = counter.value++
                (target as suspend (Int, Any?) -> Any?).invoke(index, value)
                (handler as FlowCollector<Any?>).emit(value)
            }

            5 -> {
                // Skips values until the predicate first fails, then forwards everything.
                val flow = source as FlowCollector<Any?>
                val watchers = target as RetryState
                if (watchers.value) {
                    flow.emit(value)
                    return
                }
                // True drops the value; the first false sets the flag and forwards that value, and
                // after that the predicate is never called again.
                val completed = (handler as suspend (Any?) -> Boolean).invoke(value)
                if (!completed) {
                    watchers.value = true
                    flow.emit(value)
                }
            }

            6 -> {
                val direction = value
                val previous = target as Cursor
                // None clears the last row so the next selection gives no direction, Same is
                // ignored, and any other value that is not RowSelected goes to ErrorLog.fail.
                if (direction == ScrollDirectionNone) {
                    previous.last = null
                    return
                }
                if (direction == ScrollDirectionSame) {
                    return
                }
                if (direction !is RowSelected) {
                    ErrorLog.fail()
                    return
                }

                val last = previous.last
                val current = direction.id
                val items = (handler as StateFlowHolder<*>).value as List<CatalogRowSpec>

                var previousIndex = -1
                var currentIndex = -1
                // Indices are looked up only when a last row exists and the new id differs from
                // the cursor's id; otherwise both stay -1 and the direction is null.
                val shouldSearch = current != previous.id && last != null
                if (shouldSearch) {
                    val localLastId = last
                    previousIndex = items.indexOfFirst { it.rowKey() == localLastId }
                    currentIndex = items.indexOfFirst { it.rowKey() == current }
                }

                val sameRow = previousIndex >= 0 && currentIndex >= 0
                // E.g. last row at index 2 and current at 5 gives FORWARD, 5 then 2 gives
                // BACKWARD, and a row missing from the list gives null.
                val move = when {
                    !sameRow -> null
                    currentIndex > previousIndex -> FlingDirection.FORWARD
                    currentIndex < previousIndex -> FlingDirection.BACKWARD
                    else -> null
                }

                previous.id = null
                previous.last = current
                val result = move
                ((source as StateFlowHolder<*>).value as (Moved) -> Unit).invoke(Moved(current, result))
            }

            7 -> {
                // Drops every key except the current one from both the list and the map.
                val nextId = SlideKey((source as PairHolder).second.value as ConnectUpdate)
                val queue = target as SlideKeyList
                // Walks a snapshot of the keys so that removing entries does not change the
                // sequence being iterated.
                for (item in queue.keys.toList()) {
                    if (item != nextId) {
                        queue.remove(item)
                    }
                }
                (handler as MutableObjectFloatMap<SlideKey>).removeIf { key, _ -> key != nextId }
            }

            // Emits the value within the captured coroutine context.
            else -> ComposeUtils.encodeElement(
                target as CoroutineContext,
                value,
                source,
                handler as EmitLambda,
            )
        }
    }
}
