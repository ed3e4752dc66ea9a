package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/*
 * The JSON reads RemoteConfigFetcher makes on the backend's remote config (kotlinx.serialization).
 */

/** The number under the key, or the default when it is missing or not a number. */
fun JsonObject.getLongOr(key: String, default: Long): Long = (get(key) as? JsonPrimitive)?.longOrNull ?: default

/** The array under the key, or null when the key is missing or holds no array. */
fun JsonObject.getOptionalArray(key: String): JsonArray? = get(key) as? JsonArray

/** The object under the key, or null when the key is missing or holds no object. */
fun JsonObject.getOptionalObject(key: String): JsonObject? = get(key) as? JsonObject

/** The array's elements as objects. */
fun JsonArray.getObjectList(): List<JsonObject> = map { it.jsonObject }

/** The string under the key, or null when the key is missing or holds no string. */
fun JsonObject.getStringOrNull(key: String): String? = (get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content

/** The boolean under the key, or the default when it is missing or not a boolean. */
fun JsonObject.getBooleanOr(key: String, default: Boolean): Boolean =
    (get(key) as? JsonPrimitive)?.takeIf { !it.isString }?.booleanOrNull ?: default
