/*
 * Gathers static helpers used across the program: DER encoding of integers, lengths and sequences,
 * an AES key-length check, coroutine scopes backed by executors, Compose pointer gesture handling,
 * JSON-to-collection conversion, and key-event and string-formatting helpers. toDerInteger and
 * toDerSequence both call encodeDerLength to produce the length octets that follow their tag byte.
 * Gesture handling enters through animateFling, which hands control to handleDragEnd when a long
 * press fires before the pointer leaves the touch slop. createNamedScope feeds a single-thread
 * executor into createScope, and toMap and toList recurse into each other for nested JSON.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Abstract base whose subclasses supply a count and a name; every helper sits in the companion and
 * needs no instance.
 */
abstract class CoreUtils {

    abstract fun getCount(): Int

    abstract fun getName2(): String

    companion object {

        @JvmStatic
        fun toDerInteger(integer: BigInteger): ByteArray {
            // BigInteger.toByteArray gives the minimal two's-complement big-endian form, with a
            // leading zero byte when a positive value's high bit is set, which is the content a
            // DER INTEGER carries.
            val bytes = integer.toByteArray()
            val size = bytes.size
            val derLength = encodeDerLength(size)
            val length = derLength.size
            val length2 = length + 1
            // Layout is tag, length octets, content; e.g. 255 gives content 00 FF, length 02, so
            // the result is 02 02 00 FF, four bytes.
            val derInteger = ByteArray(length2 + size)
            // Tag 2 marks a DER INTEGER.
            derInteger[0] = 2
            System.arraycopy(derLength, 0, derInteger, 1, length)
            System.arraycopy(bytes, 0, derInteger, length2, size)
            return derInteger
        }

        @JvmStatic
        fun encodeDerLength(value: Int): ByteArray {
            // Lengths up to 127 use the short form of one byte; larger ones use the long form, a
            // first byte of 0x80 ORed with the count of following bytes, then the value
            // big-endian.
            if (value > 127) {
                var length = 0
                var v = value
                // Counts the bytes the value needs; e.g. 300 needs 2, since 300 >> 8 = 1 and 1 >>
                // 8 = 0.
                do {
                    length += 1
                    v = v shr 8
                } while (v > 0)
                val len = ByteArray(length + 1)
                len[0] = (length or 128).toByte()
                var v2 = value
                // Fills from the last byte backwards, lowest byte first, so 300 becomes 82 01 2C.
                for (i in length downTo 1) {
                    len[i] = (v2 and 255).toByte()
                    v2 = v2 shr 8
                }
                return len
            }
            return byteArrayOf(value.toByte())
        }

        @JvmStatic
        fun checkAesKeySize(i: Int) {
            // Accepts 16 or 32 bytes only; the message reports bits through shl 3, so a 24-byte
            // key reads as 192-bit.
            if (i != 16 && i != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                        i shl 3
                    )
                )
            }
        }

        @JvmStatic
        fun createScope(service: ExecutorService?): CoroutineHandle {
            // The executor must not be null, or the !! throws NullPointerException; the dispatcher
            // is kept in the returned handle together with the scope.
            val dispatcher = service!!.asCoroutineDispatcher()
            // Adding the executor's dispatcher to the context makes coroutines launched in this
            // scope run on the executor's threads.
            val scope = CoroutineScope(v4a.v(o68.a(), f9b.g).plus(dispatcher))
            return CoroutineHandle(scope, dispatcher)
        }

        @JvmStatic
        fun toDerSequence(list: ArrayList<*>?): ByteArray {
            var totalLength = 0
            // First pass sums the sizes of the already-encoded elements; each element must be a
            // non-null ByteArray, or the cast or !! throws.
            for (byteArray in list!!) {
                totalLength += (byteArray as ByteArray?)!!.size
            }
            val totalLengthEncoded = encodeDerLength(totalLength)
            // Elements are concatenated as they are, with no tag added to them; two 3-byte
            // elements give 30 06 followed by their six bytes.
            val derSequence = ByteArray(totalLengthEncoded.size + 1 + totalLength)
            // 0x30 is the constructed SEQUENCE tag.
            derSequence[0] = 0x30
            var index = 1
            System.arraycopy(totalLengthEncoded, 0, derSequence, index, totalLengthEncoded.size)
            index += totalLengthEncoded.size
            for (byteArray in list) {
                val data = byteArray as ByteArray?
                System.arraycopy(data!!, 0, derSequence, index, data.size)
                index += data.size
            }
            return derSequence
        }

        // Drag mode entered after a long press: reports the vertical distance from the down position
        // until the pointer is released, then waits for all pointers to be lifted.
        @JvmStatic
        suspend fun AwaitPointerEventScope.handleDragEnd(
            pointer: PointerInputChange,
            controller: DragController
        ) {
            // onDragStart fires before the first event is awaited.
            controller.onDragStart.invoke()
            var anyPressed = false
            try {
                while (true) {
                    val changes = awaitPointerEvent(PointerEventPass.Main).changes
                    // Only the original pointer drives the drag; other pointers are consumed when
                    // they move but are not reported.
                    val trackedChange = changes.firstOrNull { it.id == pointer.id }
                    for (change in changes) {
                        if (change.positionChange() != Offset.Zero) {
                            // Consuming moved changes keeps other pointer handlers from also
                            // acting on this movement.
                            change.consume()
                        }
                    }
                    anyPressed = changes.any { it.pressed }
                    if (trackedChange != null && trackedChange.pressed) {
                        // The offset is measured from the down position, not the previous event,
                        // so a pointer 40 px below where it went down reports 40 whatever path it
                        // took.
                        controller.onDrag.invoke(trackedChange.position.y - pointer.position.y)
                        continue
                    }
                    // Leaves once the tracked pointer is lifted or absent from the event.
                    break
                }
            } finally {
                // Being in finally, onDragEnd also runs when the coroutine is cancelled while
                // awaiting an event.
                controller.onDragEnd.invoke()
            }

            // If other pointers were still down when the tracked one lifted, their movement keeps
            // being consumed until every pointer is up.
            if (anyPressed) {
                do {
                    val changes = awaitPointerEvent(PointerEventPass.Main).changes
                    for (change in changes) {
                        if (change.positionChange() != Offset.Zero) {
                            change.consume()
                        }
                    }
                } while (changes.any { it.pressed })
            }
        }

        // Tracks a gesture that started with [pointer]: a tap, a long press that turns into a drag,
        // a single-pointer scroll ending in a fling, or a multi-pointer transform.
        @JvmStatic
        suspend fun AwaitPointerEventScope.animateFling(
            pointer: PointerInputChange,
            progress: ProgressTracker,
            controller: DragController?,
            scope: CoroutineScope
        ): Any {
            val touchSlop = viewConfiguration.touchSlop
            val maxVelocity = viewConfiguration.maximumFlingVelocity
            val longPressTimeout = viewConfiguration.longPressTimeoutMillis

            // The tracker starts at the down position and is fed only by the single pointer
            // currently tracked.
            val velocityTracker = VelocityTracker()
            velocityTracker.addPosition(pointer.uptimeMillis, pointer.position)

            // pointerId follows the pointer driving the scroll, lastEventTime is the newest uptime
            // seen, panning means scroll deltas are applied, withinSlop stays true until movement
            // passes touch slop or several pointers press, and pan accumulates motion before slop
            // is crossed.
            var pointerId = pointer.id
            var lastEventTime = pointer.uptimeMillis
            var panning = false
            var withinSlop = true
            var pan = Offset.Zero

            while (true) {
                // The long-press timeout applies only when a controller exists and the pointer is
                // still within slop.
                val event = if (controller != null && withinSlop) {
                    // Remaining time counts from the down uptime; e.g. a 500 ms timeout with the
                    // latest event 320 ms after down leaves 180 ms, clamped to zero once negative.
                    val remaining = longPressTimeout - (lastEventTime - pointer.uptimeMillis)
                    // No event before the long-press timeout: the gesture becomes a drag
                    withTimeoutOrNull(if (remaining < 0L) 0L else remaining) {
                        awaitPointerEvent(PointerEventPass.Main)
                    } ?: return handleDragEnd(pointer, controller)
                } else {
                    awaitPointerEvent(PointerEventPass.Main)
                }
                val changes = event.changes

                for (change in changes) {
                    // Event uptimes drive the long-press clock, so the timeout is measured in
                    // event time rather than wall time.
                    lastEventTime = maxOf(lastEventTime, change.uptimeMillis)
                }

                if (changes.any { it.pressed }) {
                    // At most one pointer pressed: single-pointer scroll path.
                    if (changes.count { it.pressed } <= 1) {
                        val currentChange = changes.firstOrNull { it.id == pointerId && it.pressed }
                        if (currentChange != null) {
                            velocityTracker.addPointerInputChange(currentChange)
                            val delta = currentChange.positionChange()
                            if (!panning) {
                                pan += delta
                                // Movement accumulates until its distance reaches touchSlop; with
                                // a slop of 8, moves of 3 and 4 px scroll nothing, and when an
                                // event pushes past it only that event's own delta is scrolled,
                                // not the accumulated pan.
                                if (withinSlop && pan.getDistance() < touchSlop) {
                                    continue
                                }
                                withinSlop = false
                                panning = true
                            }
                            if (delta != Offset.Zero) {
                                // The mapper turns the 2D offset into one scroll amount; zero
                                // means the move has no scroll component and the scroller is not
                                // called.
                                val scrollDelta = progress.mapper.toScrollDelta(delta)
                                val state = progress.state
                                if (scrollDelta != 0f) {
                                    val consumed = state.scroller.consumeDelta(scrollDelta)
                                    // Nothing consumed means the scroller is at an edge, reported
                                    // as FORWARD for a positive delta and BACKWARD for a negative
                                    // one; otherwise the sign of the consumed amount is stored as
                                    // the last direction.
                                    if (consumed == 0f) {
                                        progress.onEdgeReached.invoke(
                                            if (scrollDelta > 0f) ScrollDirection.FORWARD else ScrollDirection.BACKWARD
                                        )
                                    } else {
                                        progress.lastDirection = Math.signum(consumed)
                                    }
                                }
                                // Consumed even when the scroller took nothing, so movement at an
                                // edge is not passed on.
                                currentChange.consume()
                            }
                            continue
                        }

                        // The tracked pointer was lifted: continue with another pressed pointer
                        val nextChange = changes.firstOrNull { it.pressed }
                        // Switching pointers restarts velocity tracking so the fling is not
                        // computed across two fingers, and sets panning so the new pointer scrolls
                        // without a slop check.
                        if (nextChange != null) {
                            pointerId = nextChange.id
                            velocityTracker.resetTracking()
                            velocityTracker.addPosition(nextChange.uptimeMillis, nextChange.position)
                            panning = true
                        }
                    } else {
                        // Two or more pointers pressed: transform path; velocity history is
                        // discarded, so any later fling uses only movement after the transform.
                        velocityTracker.resetTracking()
                        val currentSize = event.calculateCentroidSize(true)
                        val previousSize = event.calculateCentroidSize(false)
                        // Zoom is the ratio of current to previous centroid spread; fingers moving
                        // from 100 px to 150 px apart give 1.5, and a zero size on either side
                        // gives 1.
                        val zoom = if (currentSize != 0f && previousSize != 0f) {
                            currentSize / previousSize
                        } else 1f

                        val centroid = event.calculateCentroid(true)
                        // An unspecified centroid yields no pan.
                        val panChange = if (centroid == Offset.Unspecified) {
                            Offset.Zero
                        } else {
                            centroid - event.calculateCentroid(false)
                        }

                        if (zoom != 1f || panChange != Offset.Zero) {
                            val currentCentroid = event.calculateCentroid(true)
                            val state = progress.state
                            val mapper = progress.mapper
                            state.applyTransform(
                                mapper.transform(
                                    currentCentroid,
                                    panChange,
                                    (mapper.scale as ScaleState).currentScale() * zoom
                                )
                            )
                        }
                        for (change in changes) {
                            if (change.positionChange() != Offset.Zero) {
                                change.consume()
                            }
                        }
                        // With panning cleared and withinSlop false, a return to one pointer
                        // resumes scrolling at once with no long-press timer, and releasing
                        // straight after a transform launches no fling.
                        panning = false
                        withinSlop = false
                    }
                    continue
                }

                // All pointers are up
                if (withinSlop) {
                    // Release without leaving slop is a tap at the down position, with a flag
                    // saying whether the tracked pointer's release change was already consumed.
                    val trackedChange = changes.firstOrNull { it.id == pointerId }
                    return TapResult(pointer.position, trackedChange != null && trackedChange.isConsumed)
                }

                if (panning) {
                    // Velocity is capped at the platform's maximum fling velocity on both axes.
                    val velocity = velocityTracker.calculateVelocity(Velocity(maxVelocity, maxVelocity))
                    // The fling is launched in the supplied scope, so this function returns
                    // without suspending for the animation.
                    scope.launch {
                        progress.fling(velocity)
                    }
                }
                // Callers can tell a tap by its TapResult type; every other ending, including the
                // drag path, returns Unit.
                return Unit
            }
        }

        // Extension function to convert a JSONObject to a Map
        @JvmStatic
        fun JSONObject.toMap(): dx<String, Any?> {
            val map = dx<String, Any?>(0)
            val keys = keys()

            while (keys.hasNext()) {
                val key = keys.next()
                // JSON null arrives as JSONObject.NULL and is turned into Kotlin null below.
                var value: Any? = get(key)

                // Nested arrays and objects are converted recursively through toList and toMap, so
                // the result holds no org.json containers.
                when (value) {
                    is JSONArray -> {
                        value = value.toList()
                    }
                    is JSONObject -> {
                        // Recursively convert nested JSONObjects
                        value = value.toMap()
                    }
                    JSONObject.NULL -> {
                        value = null
                    }
                }

                map.put(key, value)
            }
            return map
        }

        // Converts a JSONArray to a List
        @JvmStatic
        fun JSONArray.toList(): ArrayList<Any> {
            val list = ArrayList<Any>()
            for (i in 0 until length()) {
                var value = get(i)
                // JSONObject.NULL entries are kept as the sentinel object here, and the
                // ArrayList<Any> element type holds no nulls.
                when (value) {
                    is JSONArray -> {
                        value = value.toList()
                    }
                    is JSONObject -> {
                        value = value.toMap()
                    }
                }
                list.add(value)
            }
            return list
        }

        @JvmStatic
        fun isPrintableKeyDown(event: KeyEvent): Boolean {
            // unicodeChar is 0 for keys with no character, and 0 counts as an ISO control, so such
            // keys return false, as do key-up and other actions.
            return event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)
        }

        // JVM-based lenient format function
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            val argCount = args.size
            // Each argument is stringified first; a toString that throws is replaced by a
            // class@hash marker and logged at WARNING rather than failing the whole format.
            val mappedArgs = Array(argCount) { i ->
                val obj = args[i]
                when {
                    obj == null -> "null"
                    else -> try {
                        obj.toString()
                    } catch (e: Exception) {
                        val hashCode = System.identityHashCode(obj)
                        val originalToString = "${obj.javaClass.name}@${Integer.toHexString(hashCode)}"
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $originalToString",
                                e
                            )
                        "<$originalToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // Capacity allows about 16 characters per argument.
            val builder = StringBuilder(template.length + (argCount shl 4))
            var templateStart = 0
            var i = 0

            while (i < argCount) {
                // Only %s is a placeholder; other percent sequences are copied literally, and
                // placeholders beyond the arguments stay as literal %s.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) break
                builder.append(template, templateStart, placeholderStart)
                builder.append(mappedArgs[i++])
                templateStart = placeholderStart + 2
            }

            builder.append(template, templateStart, template.length)

            // Arguments left after the placeholders run out are appended in brackets; e.g.
            // template a=%s with 1, 2, 3 gives a=1 [2, 3].
            if (i < argCount) {
                builder.append(" [")
                builder.append(mappedArgs[i++])
                while (i < argCount) {
                    builder.append(", ")
                    builder.append(mappedArgs[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }


        @JvmStatic
        fun createNamedScope(integer: Int?, s: String): CoroutineHandle {
            // Each call creates a new single-thread executor whose thread comes from
            // ThreadFactoryImpl with integer and s, so every coroutine in the returned scope runs
            // on that one thread.
            return createScope(
                Executors.newSingleThreadExecutor(ThreadFactoryImpl(integer, s))
            )
        }
    }
}
