package unnamed

import androidx.work.Logger

/** WorkManager's Logger under the obfuscated name its merged callers use: g() is Logger.get(). */
object lo4 {
    @JvmStatic
    fun g(): Logger = Logger.get()
}

/** Logger.debug under the obfuscated name the callers use. */
fun Logger.a(tag: String, message: String) = debug(tag, message)

/** Logger.error with its cause under the obfuscated name the callers use. */
fun Logger.f(tag: String, message: String, cause: Throwable) = error(tag, message, cause)
