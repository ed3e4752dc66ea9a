package unnamed

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent

/*
 * The request helpers of the backend calls (UserRepository).
 */

/** Runs one backend request. */
suspend fun <T> runRequest(block: suspend () -> T): T = block()

/** The error of a failed response: UnauthorizedException for 401, else ApiException2; body is the message. */
fun HttpResponse.toApiException(body: String): ApiException2 =
    if (status == HttpStatusCode.Unauthorized) UnauthorizedException(body) else ApiException2(body)

/** This text as a JSON request body. */
fun String.toRequestBody(): TextContent = TextContent(this, ContentType.Application.Json)
