package unnamed

import androidx.compose.ui.unit.Dp

/** A boxed Compose Dp for the Java callers (Java cannot name Dp's box), e.g. an Animatable<Dp> target. */
object DpBox {
    @JvmStatic
    fun of(value: Float): Any = Dp(value)
}
