package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders

/**
 * Builds the requests to the backend: the URL and, while someone is signed in, their bearer token
 * (the session's user id).
 */
class ApiService(private val session: SessionHolder) {
    fun buildRequest(url: String): HttpRequestBuilder = HttpRequestBuilder().apply {
        url(url)
        session.getState()?.let { header(HttpHeaders.Authorization, "Bearer ${it.userId}") }
    }
}
