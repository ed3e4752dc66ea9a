package unnamed

import androidx.compose.runtime.MutableState

/** Compose's MutableState under the name the state holders use (Java callers name MutableState itself). */
typealias StateCell = MutableState<Any?>

/** The setter the Java-shaped callers call by name: the same as `value = newValue`. */
fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}
