package unnamed

import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import kotlinx.coroutines.CoroutineScope
import org.jsoup.Jsoup

/*
 * The names ResumableTask2 kind 13 (a site's form-posted manga search) uses, under ktor's classes. Nothing in
 * the files constructs kind 13 or names the site class: the site is written from its lines only.
 */

/** A site searched by a form post: its ktor client, base url and request headers. */
interface SearchSource {
    val client: HttpClient

    val headers: Headers

    fun baseUrl(): String
}

/** Form fields (ktor's parameters builder). */
typealias FormBuilder = ParametersBuilder

fun FormBuilder(size: Int): FormBuilder = ParametersBuilder(size)

/** The fields as a url-encoded form body. */
fun formBody(fields: Parameters): FormDataContent = FormDataContent(fields)

/** Posts [body] to [url] with [headers]. */
suspend fun HttpClient.post(url: String, body: FormDataContent, headers: Headers): HttpResponse = post(url) {
    headers { appendAll(headers) }
    setBody(body)
}

/** The reply's body parsed as HTML. */
suspend fun readHtml(response: HttpResponse): HtmlDocument = Jsoup.parse(response.bodyAsText())

/** Kind 2: parses one search card [card]; the card's parsing is not in the files, so it yields null. */
class SearchCardParser(val source: SearchSource, val card: org.jsoup.nodes.Element, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
