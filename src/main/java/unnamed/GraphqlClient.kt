package unnamed

import com.prinonor.data.parser.sites.RuSources
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** A persisted GraphQL query: the server knows it by its operation name and hash. */
class GraphqlQuery(val operationName: String, val sha256Hash: String)

/** The persisted queries the GraphQL sources send (those the built SenkuroParser sends). */
object GraphqlQueries {
    val MANGA_LIST = GraphqlQuery("fetchMangas", "0fd2decbd14ae2ebcc09f6f19d0dd9474d323c55e44bd15041d18666316b0944")
}

/**
 * Senkuro's GraphQL endpoint, as the built SenkuroParser talks to it: a POST of the persisted query
 * to "<domain>/graphql", the domain the one saved for the source or its own, with the saved token.
 */
class GraphqlClient(val httpClient: HttpClient2, val settings: UserSettings) {

    val entry: DefaultEntry = RuSources.SENKURO

    /** The reply's "data" object, null when it has none. */
    suspend fun execute(query: GraphqlQuery, variables: JsonObject?): JsonObject? {
        val domain = settings.getConfig(entry.id) ?: entry.parseDomain
        val token = settings.getAuthToken(entry.id)
        val body = buildJsonObject {
            putJsonObject("extensions") {
                putJsonObject("persistedQuery") {
                    put("sha256Hash", query.sha256Hash)
                    put("version", 1)
                }
            }
            put("operationName", query.operationName)
            if (variables != null) put("variables", variables)
        }
        val response = httpClient.client.post("$domain/graphql") {
            header(HttpHeaders.AcceptLanguage, "ru-RU,ru;q=0.9,en-US;q=0.8,en;q=0.7")
            if (token != null) bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(body.toString())
        }
        return (Json.parseToJsonElement(response.bodyAsText()) as? JsonObject)?.getOptionalObject("data")
    }
}
