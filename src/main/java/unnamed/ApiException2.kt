package unnamed

/** The backend answered with an error status; the message is the response body. */
open class ApiException2(message: String? = null) : Exception(message)
