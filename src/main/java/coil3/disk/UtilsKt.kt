package coil3.disk

import android.os.StatFs
import okio.FileSystem

private const val MIN_SIZE = 10L * 1024 * 1024 // 10 MB
private const val MAX_SIZE = 250L * 1024 * 1024 // 250 MB

internal val instance by lazy {
    val fileSystem = FileSystem.SYSTEM

    // Cache directory inside the system temporary directory.
    val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"

    // Use 2% of the volume size, bounded by MIN_SIZE and MAX_SIZE.
    val maxSize = try {
        // StatFs needs an existing path, so the directory is created first.
        val stats = StatFs(directory.toFile().also { it.mkdir() }.absolutePath)
        // Total volume capacity, not free space; for example, 64 GB gives 1.28 GB at 2%, capped to
        // 250 MB.
        val available = stats.blockSizeLong * stats.blockCountLong
        (available * 0.02).toLong().coerceIn(MIN_SIZE, MAX_SIZE)
    } catch (_: Exception) {
        // Any failure in mkdir or StatFs falls back to 10 MB.
        MIN_SIZE
    }

    RealDiskCache(
        maxSize = maxSize,
        fileSystem = fileSystem,
        directory = directory,
    )
}
