package unnamed

/** A Compose Multiplatform resource string (components-resources) under the name the callers use. */
typealias TextResource = org.jetbrains.compose.resources.StringResource
