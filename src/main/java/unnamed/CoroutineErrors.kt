package unnamed

/** Kotlin's error(message) as the suspend lambdas call it on a resume before invoke: throws IllegalStateException. */
object CoroutineErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
