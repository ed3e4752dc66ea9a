/*
 * Each variant reads `body` as a different captured value: a transform of a given arity for
 * variants 0–4, a list for variant 5, and a mutable lost flag for the connectivity variant. That
 * flag persists across calls on the same instance, so the order of statuses decides which event is
 * emitted.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Flow transform blocks: variants 0-4 apply the captured transform and emit its result,
// variant 5 loads a notice and hands its body to the captured list, variant 6 turns
// connectivity changes into Lost/Restored events.
@Suppress("UNCHECKED_CAST")
class FlowEmitCoroutine(
    private val variant: Byte,
    private val body: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * The receiver and value are cast according to the variant, so a mismatched type fails with
     * ClassCastException before anything is emitted.
     */
    override suspend fun invoke(receiver: Any?, value: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val collector = receiver as FlowCollector<Any?>
                val transform = body as suspend (Any?) -> Any?
                collector.emit(transform(value))
                return Unit
            }

            1 -> {
                val collector = receiver as FlowCollector<Any?>
                // The array must hold at least three elements, and any extra ones are ignored;
                // variant 2 needs four, variant 3 five and variant 4 two.
                val args = value as Array<Any?>
                val transform = body as suspend (Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2]))
                return Unit
            }

            2 -> {
                val collector = receiver as FlowCollector<Any?>
                val args = value as Array<Any?>
                val transform = body as suspend (Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2], args[3]))
                return Unit
            }

            3 -> {
                val collector = receiver as FlowCollector<Any?>
                val args = value as Array<Any?>
                val transform = body as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2], args[3], args[4]))
                return Unit
            }

            4 -> {
                val collector = receiver as FlowCollector<Any?>
                val args = value as Array<Any?>
                val transform = body as suspend (Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1]))
                return Unit
            }

            // Unlike the other branches, this one returns the loaded notice rather than Unit.
            5 -> return emitLoaded(receiver as NoticeScope, value as NoticeRequest)

            else -> return emitLostRestored(receiver as FlowCollector<Any?>, value as ConnectivityStatus)
        }
    }

    private suspend fun emitLoaded(scope: NoticeScope, request: NoticeRequest): Any? {
        val result = scope.loader.load(request) as PendingNotice
        val list = body as List<Any?>
        // The response of the loaded notice goes to the captured list before the notice itself is
        // returned.
        deliverBody(list, result.response())
        return result
    }

    private suspend fun emitLostRestored(collector: FlowCollector<Any?>, status: ConnectivityStatus): Any? {
        val lu = body as FlagHolder
        // The branch is chosen by ordinal: 0 gives a possible restore, 1 gives a loss, and any
        // other ordinal throws.
        val result: SelectionEnum? = when (status.ordinal) {
            0 -> {
                // Only report a restore after a loss was seen.
                val restored = if (lu.wasLost) SelectionEnum.Restored else null
                lu.wasLost = false
                restored
            }

            1 -> {
                // Setting the flag makes the next ordinal-0 status emit Restored. For example,
                // statuses 1 then 0 emit Lost, null, Restored, null, and a second 0 then emits
                // only null.
                lu.wasLost = true
                SelectionEnum.Lost
            }

            else -> throw NoWhenBranchMatchedException()
        }
        collector.emit(result)
        // A null result is still emitted above, which clears the event, but it needs no delayed
        // second emission.
        if (result == null) return Unit
        // Clear the event again after it has been shown for a while.
        delay(ConnectivityDefaults.statusDisplayDuration)
        collector.emit(null)
        return Unit
    }
}
