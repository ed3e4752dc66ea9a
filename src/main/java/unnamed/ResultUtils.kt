package unnamed

/** Kotlin's Result check of a resumed coroutine under the name the Kotlin state machines use (see CoroutineExt). */
object ResultUtils {
    @JvmStatic
    fun throwOnFailure(result: Any?) = CoroutineExt.throwOnFailure(result)
}
