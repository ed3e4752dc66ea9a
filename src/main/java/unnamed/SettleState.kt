package unnamed

/** Material3's SwipeToDismissBoxValue (StartToEnd, EndToStart, Settled) under the suspend-lambda bodies' name. */
typealias SettleState = androidx.compose.material3.SwipeToDismissBoxValue
