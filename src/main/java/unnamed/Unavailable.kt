package unnamed

/** The load error of a connectivity failure while the device is not offline (see CacheFetchTask). */
object Unavailable
