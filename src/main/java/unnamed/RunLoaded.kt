package unnamed

/** CommandExecutor.runCommand's result: the profile was loaded and stored. */
class RunLoaded(val profile: UserProfile)
