package unnamed

import androidx.compose.material3.SnackbarHostState
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getString

/*
 * The names ResumableTask2's message kinds (0, 4, 6, 9, 16, 19, 24, 25, 28 and the fallback) use, under the
 * served classes they stand for: the host that shows a message is a material3 snackbar host, the texts are
 * Compose Multiplatform resource strings, the reply is a ktor response.
 */

typealias MessageHost = SnackbarHostState

typealias HttpReply = HttpResponse

/** Shows [message] in the host's snackbar. */
suspend fun MessageHost.show(message: String) {
    showSnackbar(message)
}

/** The text of a resource string. */
suspend fun loadText(resource: TextResource): String = getString(resource)

/** The notice's message template as shown text. */
suspend fun formatText(template: TextResource): String = getString(template)

/** The reply's headers, in the call form the callers use. */
fun HttpReply.headers(): Headers = headers

/** The reply's body as text. */
suspend fun readContent(response: HttpReply): String = response.bodyAsText()

/** The resource strings ResumableTask2 kind 0 shows. Which string the completion message is, is not in the files. */
@OptIn(InternalResourceApi::class)
object CommonTexts {
    val completionMessage: Lazy<TextResource> = lazy { TextResource("string:completion_message", "completion_message", emptySet()) }
}

/** A notice to show: its message template and the items it is about (ResumableTask2 kind 4). */
class NoticeRequest(val message: TextResource?, val items: List<Any?>)

/** The message events ResumableTask2 shows; each carries the resource string of its text. */
class ResourceMessageEvent(val text: TextResource)

class ResourceNotice(val text: TextResource)

class ResourceStatus(val text: TextResource)

class ResourceAlert(val text: TextResource)

class ResourcePrompt(val text: TextResource)

class ResourceFeedback(val text: TextResource)
