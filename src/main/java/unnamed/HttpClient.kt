package unnamed

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray

/** The app's HTTP client: Ktor's (RestrictedMangaSyncer gets with it). */
typealias HttpClient = io.ktor.client.HttpClient

/** Throws Ktor's ResponseException unless the status is 2xx. */
fun HttpResponse.ensureSuccess() {
    if (!status.isSuccess()) throw ResponseException(this, status.toString())
}

/** The body read as a JSON array. */
suspend fun HttpResponse.parseJsonArray(): JsonArray = Json.parseToJsonElement(bodyAsText()).jsonArray
