package unnamed

import kotlinx.serialization.Serializable

/** A source account's user as stored under "<source>_user" (JSON). */
@Serializable
data class StoredUser(@JvmField val id: String, @JvmField val name: String? = null)
