package unnamed

/**
 * The continuation a Java-shaped suspend function takes (kotlin.coroutines.Continuation), under the name
 * ResultLoader and DeferredResult use; Java state machines extend Continuation3 instead.
 */
typealias ContinuationBase = kotlin.coroutines.Continuation<Any?>
