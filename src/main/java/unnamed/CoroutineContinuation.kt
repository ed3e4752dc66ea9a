package unnamed

/**
 * kotlin.coroutines.Continuation under the name the Kotlin suspend-lambda classes of this package use
 * (as Continuation2; the Java files import the real type).
 */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
