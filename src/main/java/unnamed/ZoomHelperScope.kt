package unnamed

/**
 * The scope a transform (zoom/pan) block runs in: Compose foundation's TransformScope
 * (DelegatedInvokeCoroutine hands it to the block).
 */
typealias ZoomHelperScope = androidx.compose.foundation.gestures.TransformScope
