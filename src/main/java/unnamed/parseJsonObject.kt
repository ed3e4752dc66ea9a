package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** Parses this JSON text as an object (kotlinx.serialization). */
fun String.parseJsonObject(): JsonObject = Json.parseToJsonElement(this).jsonObject
