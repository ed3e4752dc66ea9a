package unnamed.promo

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.nio.charset.Charset
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import unnamed.ApiException2
import unnamed.ApiService
import unnamed.HttpResponse
import unnamed.toApiException
import unnamed.toRequestBody

/*
 * The names PromoCodeRepository.kt calls (its imports pick them from here, as some of them are other
 * things under the same name in unnamed): ktor, kotlinx.serialization and the backend request helpers
 * of ApiRequests.kt, and the promo-code result types, written from that one caller.
 */

/** The ktor client the promo-code calls run on. */
typealias ApiHttpClient = io.ktor.client.HttpClient

/** A request about to be sent (ktor's HttpStatement, run with execute). */
typealias ParseResult = HttpStatement

typealias JsonNode = JsonElement

typealias JsonObjectValue = JsonObject

object JsonPrimitives {
    fun of(value: String): JsonPrimitive = JsonPrimitive(value)
}

object BuilderUtil {
    /** The backend base URL and an absolute path, one slash between them. */
    fun joinUrl(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}

object ApiCall {
    /** A backend request (with the session's token) that sends a body: POST. */
    fun prepareRequest(api: ApiService, url: String): HttpRequestBuilder =
        api.buildRequest(url).apply { method = HttpMethod.Post }
}

object BodyDecoding {
    val DEFAULT: Charset = Charsets.UTF_8
}

object Reflection {
    suspend fun bodyText(response: HttpResponse, charset: Charset): String = response.bodyAsText(charset)

    fun parseBody(body: String): JsonObject = Json.parseToJsonElement(body).jsonObject
}

object StatusChecks {
    fun isSuccess(status: HttpStatusCode): Boolean = status.isSuccess()
}

/**
 * The two refusals whose body carries a promo-code error code. The files do not say which they are:
 * 400 (the code is not valid) and 409 (the code can no longer be used).
 */
object StatusCodes {
    val knownErrorStatus: HttpStatusCode = HttpStatusCode.BadRequest
    val knownRejectStatus: HttpStatusCode = HttpStatusCode.Conflict
}

fun HttpResponse.status(): HttpStatusCode = status

object ResponseSupport {
    fun setBody(request: HttpRequestBuilder, json: String) {
        request.setBody(json.toRequestBody())
    }

    fun unexpectedResponse(response: HttpResponse, body: String): ApiException2 = response.toApiException(body)

    /** The server's error code is the response text. */
    fun errorCodeFrom(body: String): ErrorCode = ErrorCode(body)
}

/** A promo-code error: EMPTY for a blank code, else the code the server answered with. */
class ErrorCode(val code: String) {
    companion object {
        val EMPTY = ErrorCode("empty")
    }
}

class ApiException(val errorCode: ErrorCode) : ApiException2(errorCode.code)

/** The service type PromoCodeRepository implements; no member of it is called in the files. */
interface PromoCodeService

/** A redeemed code's result: the server's answer (its fields are not in the files). */
class PromoRedeemResult(val body: JsonObject)

object RedeemResults {
    fun from(body: JsonObject): PromoRedeemResult = PromoRedeemResult(body)
}
