package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a [User] from the /users/me body: "is_adult" and, under "preferences",
 * "is_hentai_allowed" and "is_yaoi_allowed" (the keys the profile update sends); a missing flag is false.
 */
object UserMapper {
    fun map(json: JsonObject): User {
        val preferences = json["preferences"] as? JsonObject
        return User(
            adultEnabled = json["is_adult"]?.jsonPrimitive?.booleanOrNull ?: false,
            hentaiEnabled = preferences?.get("is_hentai_allowed")?.jsonPrimitive?.booleanOrNull ?: false,
            yaoiEnabled = preferences?.get("is_yaoi_allowed")?.jsonPrimitive?.booleanOrNull ?: false,
        )
    }

    fun fromJson(json: JsonObject): User = map(json)
}
