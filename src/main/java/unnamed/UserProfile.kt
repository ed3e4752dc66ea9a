package unnamed

/**
 * A source account's signed-in user as a profile load gives it: key is the user's id, value the name
 * (CommandExecutor stores them as the source's ProfileEntry).
 */
data class UserProfile(val key: String, val value: String?)
