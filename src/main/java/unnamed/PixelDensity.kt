@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

/**
 * PixelDensity is Compose's Density. Kotlin callers that take its conversions with the units unboxed
 * (packed TextUnit/DpSize/Size longs, Dp floats) use the hand-ons below; each is Density's own
 * conversion of the same unit.
 */
typealias PixelDensity = Density

fun Density.spToPx(value: Long): Float = TextUnit(value).toPx()

fun Density.roundDpToPx(value: Float): Int = Dp(value).roundToPx()

fun Density.roundSpToPx(value: Long): Int = TextUnit(value).roundToPx()

fun Density.spToDp(value: Long): Float = TextUnit(value).toDp().value

fun Density.intToDp(value: Int): Float = value.toDp().value

fun Density.floatToDp(value: Float): Float = value.toDp().value

fun Density.dpSizeToSize(value: Long): Long = DpSize(value).toSize().packedValue

fun Density.dpToSp(value: Float): Long = Dp(value).toSp().packedValue

fun Density.dpToPx(value: Float): Float = Dp(value).toPx()

fun Density.floatToSp(value: Float): Long = value.toSp().packedValue

fun Density.sizeToDpSize(value: Long): Long = Size(value).toDpSize().packedValue
