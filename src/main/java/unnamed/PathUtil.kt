/*
 * Gives Java callers okio's String-to-Path conversion as a static method.
 */
package unnamed

import okio.Path
import okio.Path.Companion.toPath

/** okio's String.toPath. */
object PathUtil {
    @JvmStatic
    fun toPath(path: String): Path = path.toPath()
}
