package unnamed.sourceload

import unnamed.Continuation2

/**
 * The receiver of CoroutineTask kind 2 (CoroutineTask.kt imports it under the name that kind casts to,
 * StateHolder, which in this package is another class: a UI state base). Written from that body only: it
 * takes the provider's current source, loads from it and calls onLoaded after a finished load. No class in
 * the files has these members and nothing implements this.
 */
interface SourceLoadHolder {
    val provider: Provider

    /** Loads from source: returns the result, or COROUTINE_SUSPENDED and resumes completion later. */
    fun load(source: Any, completion: Continuation2): Any?

    fun onLoaded()

    /** Gives the current source, or null when there is none. */
    interface Provider {
        fun current(): Any?
    }
}

/**
 * Kind 2's result wrapper: the value of a finished load, or a [Failure]. It has the shape of kotlin.Result,
 * whose constructor and value (and Result.Failure) are internal to the Kotlin library, so Kotlin code cannot
 * build or read them.
 */
class Outcome(val value: Any?)

/** A failed [Outcome]'s value: the exception (the shape of kotlin.Result.Failure). */
class Failure(val exception: Throwable)

/** Kind 2's failure when the provider has no current source. */
class SourceMissingException : Exception()
