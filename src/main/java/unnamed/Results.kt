package unnamed

/**
 * Kotlin's Result helpers of a resumed coroutine (kotlin.Result) under the name the Kotlin callers use.
 */
object Results {
    @JvmStatic
    fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)
}
