package unnamed

/** The signed-in account as the account screen shows it (ScreenViewModel's field 0): its id and its e-mail. */
data class SourceInfo(@JvmField val id: String?, @JvmField val name: String?)
