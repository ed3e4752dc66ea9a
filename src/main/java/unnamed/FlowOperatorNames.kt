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

// flowop4: the Compose geometry, layout and animation types of kinds 16, 17, 19 and the holder members of kinds 14 and 23.
typealias mn5 = androidx.compose.ui.geometry.Offset
typealias w94 = androidx.compose.ui.layout.LayoutCoordinates
typealias an = androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, androidx.compose.animation.core.AnimationVector2D>

/** An offset as the packed x/y float bits it is passed around as. */
val androidx.compose.ui.geometry.Offset.a: Long get() = packedValue
val PressInteraction.Press.a: Long get() = pressPosition.packedValue

/**
 * A position in these coordinates, in the root's (packed offsets). The files don't show which of
 * LayoutCoordinates' transforms d is; localToRoot (positionInRoot's) is taken.
 */
fun androidx.compose.ui.layout.LayoutCoordinates.d(position: Long): Long =
    localToRoot(androidx.compose.ui.geometry.Offset(position)).packedValue

/** The animated offset's current value (d) and a jump to [target] without animation (f). */
fun an.d(): Any = value
suspend fun an.f(target: androidx.compose.ui.geometry.Offset) = snapTo(target)

/** Cancels the job. */
fun kotlinx.coroutines.Job.g(cause: kotlinx.coroutines.CancellationException?) = cancel(cause)

/** Sets the value (what a state flow's value setter does: its update with no expected value). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.m(expected: Any?, value: T) {
    this.value = value
}

// flowop4: kind 21's notification names. jl5 is the workers' notification builder and il5 its inbox
// style (NotificationBuilder and NotificationStyle); their members under the names kind 21 uses.
typealias jl5 = NotificationBuilder
typealias il5 = NotificationStyle

fun NotificationBuilder.d(title: CharSequence?) = setContentTitle(title)
fun NotificationBuilder.e(text: CharSequence?) = setContentText(text)
fun NotificationBuilder.i(style: NotificationStyle) = setStyle(style)
fun NotificationBuilder.g(mask: Int, value: Boolean) = setFlag(mask, value)
fun NotificationBuilder.b(): android.app.Notification = build()
fun NotificationBuilder.Companion.c(text: CharSequence?) = NotificationBuilder.limitLength(text)
val NotificationBuilder.A: android.app.Notification get() = notification
var NotificationBuilder.h: Int
    get() = number
    set(value) { number = value }
var NotificationBuilder.p: String?
    get() = groupKey
    set(value) { groupKey = value }
var NotificationBuilder.g: android.app.PendingIntent?
    get() = contentIntent
    set(value) { contentIntent = value }
var NotificationBuilder.w: String?
    get() = sortKey
    set(value) { sortKey = value }
var NotificationBuilder.s: String?
    get() = category
    set(value) { category = value }
var NotificationBuilder.i: Int
    get() = priority
    set(value) { priority = value }
var NotificationBuilder.B: Boolean
    get() = silent
    set(value) { silent = value }

val NotificationStyle.f: ArrayList<CharSequence?> get() = lines
var NotificationStyle.d: CharSequence?
    get() = bigContentTitle
    set(value) { bigContentTitle = value }
var NotificationStyle.c: CharSequence?
    get() = summaryText
    set(value) { summaryText = value }
/** Whether a summary text is set: NotificationStyle applies summaryText whenever it is set, so this only reads it. */
var NotificationStyle.a: Boolean
    get() = summaryText != null
    set(value) {}

/** A worker's (UpdateWorker's) notifier: its application context, held as the workers' AppProvider. */
val androidx.work.ListenableWorker.contextWrapper: AppProvider get() = AppProvider(applicationContext)

/** The provider of the context notifications open the app from (the same application context). */
val AppProvider.contextProvider: AppProvider get() = this

/** Whether channel [channelId] is not turned off (a channel not yet made counts as on). */
fun isNotificationChannelEnabled(context: android.content.Context, channelId: String): Boolean {
    val channel = androidx.core.app.NotificationManagerCompat.from(context).getNotificationChannelCompat(channelId)
    return channel == null || channel.importance != androidx.core.app.NotificationManagerCompat.IMPORTANCE_NONE
}
