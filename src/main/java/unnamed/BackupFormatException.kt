package unnamed

/** A backup that cannot be read: blank input (no cause) or JSON that does not parse ([cause]). */
class BackupFormatException(cause: Throwable?) : Exception(cause)
