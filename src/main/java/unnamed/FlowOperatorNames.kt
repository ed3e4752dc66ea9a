package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.jvm.internal.Ref

/**
 * The served library types FlowOperator's kinds use, under the names they use them by
 * (kotlin Ref holders, kotlinx SharingCommand and CoroutineScope, Compose interactions).
 */
typealias lu6 = Ref.BooleanRef
typealias nu6 = Ref.IntRef
typealias pu6 = Ref.ObjectRef<Any?>
typealias lm7 = kotlinx.coroutines.flow.SharingCommand
typealias zk1 = kotlinx.coroutines.CoroutineScope
typealias n04 = androidx.compose.foundation.interaction.Interaction
typealias hk3 = HoverInteraction.Enter
typealias ik3 = HoverInteraction.Exit
typealias e53 = FocusInteraction.Focus
typealias f53 = FocusInteraction.Unfocus
typealias pc6 = PressInteraction.Press
typealias qc6 = PressInteraction.Release
typealias oc6 = PressInteraction.Cancel
typealias ld2 = DragInteraction.Start
typealias md2 = DragInteraction.Stop
typealias kd2 = DragInteraction.Cancel

var Ref.BooleanRef.c: Boolean
    get() = element
    set(value) { element = value }
var Ref.IntRef.c: Int
    get() = element
    set(value) { element = value }
var Ref.ObjectRef<Any?>.c: Any?
    get() = element
    set(value) { element = value }

val HoverInteraction.Exit.a: HoverInteraction.Enter get() = enter
val FocusInteraction.Unfocus.a: FocusInteraction.Focus get() = focus
val PressInteraction.Release.a: PressInteraction.Press get() = press
val PressInteraction.Cancel.a: PressInteraction.Press get() = press
val DragInteraction.Stop.a: DragInteraction.Start get() = start
val DragInteraction.Cancel.a: DragInteraction.Start get() = start

/** FlowOperator kind 7's callback: emits on its own and answers whether collection goes on (transformWhile). */
typealias ok0 = suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?) -> Boolean

// flowop3: kind 11's interaction list (androidx.collection's MutableObjectList) and state bits, kind 15's
// ripple alpha provider, and kind 6's predicate.
typealias le5 = androidx.collection.MutableObjectList<Any?>
typealias x02 = () -> Any?

fun androidx.collection.MutableObjectList<Any?>.a(element: Any?) = add(element)
fun androidx.collection.MutableObjectList<Any?>.k(element: Any?) = remove(element)
/** The list's items (the first b of them are in use). */
val androidx.collection.MutableObjectList<Any?>.a: List<Any?> get() = asList()
val androidx.collection.MutableObjectList<Any?>.b: Int get() = size
fun androidx.compose.runtime.MutableIntState.j(value: Int) {
    intValue = value
}

/** Kind 6's predicate. Its body is not in the files: every value passes (true), so nothing is cut off. */
operator fun CacheFetcher.invoke(value: Any?): Any? = true
