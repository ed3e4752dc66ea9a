package unnamed

/**
 * One pointer's change in a pointer event (position, uptime, pressed, consumed): Compose ui's
 * PointerInputChange under the name the Kotlin callers use.
 */
typealias Lease = androidx.compose.ui.input.pointer.PointerInputChange
