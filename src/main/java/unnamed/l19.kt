package unnamed

import androidx.work.Logger
import java.util.concurrent.TimeUnit

/**
 * WorkManager's unfinished-work listener constants under the obfuscated name UnfinishedWorkChecker
 * uses: its log tag (a) and the longest wait between checks (b, one hour).
 */
object l19 {
    @JvmField
    val a: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    @JvmField
    val b: Long = TimeUnit.HOURS.toMillis(1)
}
