package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/** The app's JSON object: kotlinx.serialization's. */
typealias JsonObject = kotlinx.serialization.json.JsonObject

/** The array's elements as objects. */
fun JsonArray.asJsonObjectList(): List<JsonObject> = map { it.jsonObject }

/** The array's elements as strings. */
fun JsonArray.toStringList(): List<String> = map { it.jsonPrimitive.content }

/** The object's "id". */
fun JsonObject.getId(): Long = getValue("id").jsonPrimitive.long

fun JsonObject.getString(key: String): String = getValue(key).jsonPrimitive.content

/** The array under the key, or null when the key is missing or holds no array. */
fun JsonObject.getJSONArrayOrNull(key: String): JsonArray? = get(key) as? JsonArray
