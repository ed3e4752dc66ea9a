@file:JvmName("ConstraintsHolder")

package unnamed

import androidx.compose.ui.unit.IntSize

/**
 * ConstraintsHolder is Compose's IntSize (a value class over the packed long: width in the high 32
 * bits, height in the low ones; boxed where it passes as an object). Kotlin callers use the alias;
 * Java callers, which can't call IntSize's mangled members, use the static hand-ons below under this
 * class name.
 */
typealias ConstraintsHolder = IntSize

private fun unpackedSize(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

@JvmName("sizeEquals")
fun constraintsHolderEquals(first: Long, second: Long): Boolean = unpackedSize(first) == unpackedSize(second)

@JvmName("formatSize")
fun constraintsHolderString(packed: Long): String = unpackedSize(packed).toString()
