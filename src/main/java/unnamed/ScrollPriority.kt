package unnamed

/** Compose's MutatePriority under the name the suspend-lambda bodies use. */
typealias ScrollPriority = androidx.compose.foundation.MutatePriority
