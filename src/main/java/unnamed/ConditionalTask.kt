/*
 * Runs one of five pointer behaviours inside a pointer input scope, chosen by variant, casting
 * argument to the type that branch needs. Variants 0 and 1 hand off to acquire and measure.
 * Variant 2 and any other value loop until cancelled, passing the negated isRelevant result for
 * each event. Variant 3 sets a flag after one event.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class ConditionalTask(
    private val variant: Byte,
    private val argument: Any?,
) {
    suspend fun AwaitPointerEventScope.invoke(): Any? {
        // The Initial pass delivers events to this handler before descendant handlers see them.
        val layout = PointerEventPass.Initial

        when (variant.toInt()) {
            0 -> {
                return acquire(argument as Lease)
            }

            1 -> {
                return measure(argument as PointerEventPass)
            }

            2 -> {
                // Reports every pointer event until the scope is cancelled
                while (true) {
                    val event = awaitPointerEvent(layout)
                    (argument as ObjectFunction).invoke(!isRelevant(event))
                }
            }

            3 -> {
                awaitPointerEvent(layout)
                (argument as MutableState<Boolean>).value = true
                return Unit
            }

            else -> {
                while (true) {
                    val event = awaitPointerEvent(layout)
                    (argument as ToggleTarget).toggle(!isRelevant(event))
                }
            }
        }
    }
}
