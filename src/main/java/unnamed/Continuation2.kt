package unnamed

/**
 * kotlin.coroutines.Continuation under the name the Kotlin suspend-lambda classes of this package use
 * (the Java files import the real type).
 */
typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
