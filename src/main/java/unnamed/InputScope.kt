package unnamed

/**
 * The scope a tap gesture's onPress runs in (tryAwaitRelease/awaitRelease): Compose foundation's
 * PressGestureScope under the name DelayedInvocation uses.
 */
typealias InputScope = androidx.compose.foundation.gestures.PressGestureScope
