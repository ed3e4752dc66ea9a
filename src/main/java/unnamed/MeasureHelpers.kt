@file:JvmName("MeasureHelpers")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Measurable.measure for Java callers (s7lib16): its JVM name is mangled (Constraints is a value class), so Java
 * layout lambdas (MeasureOffsetFunction) hand the boxed Constraints they receive to this.
 */
fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)
