package unnamed

/** The admin and full-access flags of the user's cloud document. */
data class UserPermissions(val isAdmin: Boolean, val isFullAccess: Boolean) {
    companion object {
        /** No user, or no document for the user. */
        val NONE = UserPermissions(isAdmin = false, isFullAccess = false)
    }
}
