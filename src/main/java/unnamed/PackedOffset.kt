@file:JvmName("PackedOffset")

package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * PackedOffset is Compose's Offset (a value class over the packed long; boxed where it passes as an
 * object). Kotlin callers use the alias and [packed]; Java callers, which can't call Offset's mangled
 * members, use the static hand-ons below under this class name.
 */
typealias PackedOffset = Offset

val Offset.packed: Long
    get() = packedValue

/** Kotlin callers that box a position already typed Offset (a pointer change's position): the same Offset. */
fun PackedOffset(position: Offset): Offset = position

/** Boxes a packed offset as Compose's Offset. */
@JvmName("box")
fun packedOffsetBox(packed: Long): Any = Offset(packed)

/** The packed value of a boxed Compose Offset. */
@JvmName("packed")
fun packedOffsetOf(value: Any?): Long = (value as Offset).packedValue

@JvmName("plus")
fun packedOffsetPlus(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue

@JvmName("minus")
fun packedOffsetMinus(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue

@JvmName("equalsPacked")
fun packedOffsetEquals(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

@JvmName("toDisplayString")
fun packedOffsetString(packed: Long): String = Offset(packed).toString()
