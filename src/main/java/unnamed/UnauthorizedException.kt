package unnamed

/** The backend answered 401: the session is not accepted. */
class UnauthorizedException(message: String? = null) : ApiException2(message)
