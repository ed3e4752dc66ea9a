package unnamed

import java.io.File
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

// Okio's path and file system under the names DiagnosticsViewModel uses.
typealias m16 = Path
typealias n64 = FileSystem
typealias bx7 = Path

/** A file as an Okio path. */
object hp3 {
    @JvmStatic
    fun m(file: File): Path = file.toOkioPath()
}

/** The platform file system (FileSystem.SYSTEM). */
object zw2 {
    @JvmField
    val c: FileSystem = FileSystem.SYSTEM
}

/** Creates the directory and its parents (FileSystem.createDirectories). */
fun FileSystem.t(dir: Path) = createDirectories(dir)
