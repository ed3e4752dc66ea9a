package unnamed.subscription

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.nio.charset.Charset
import kotlin.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ApiException2
import unnamed.ApiService
import unnamed.FetchBlock2
import unnamed.HttpResponse
import unnamed.SettingsStore
import unnamed.SubscriptionDetails
import unnamed.SubscriptionService
import unnamed.toApiException
import unnamed.toRequestBody

/*
 * The names SubscriptionService.kt calls, which its imports pick from here (several are other things
 * under the same name in unnamed): ktor and kotlinx.serialization under the obfuscated names, the
 * subscription's stored keys, the results of refreshSubscription and the errors of its calls.
 */

// --- ktor, kotlin.time and kotlinx.serialization under the callers' names ---

/** ktor's response text (m) and kotlinx.serialization's JSON object parse (I). */
object ResponseText {
    suspend fun m(response: HttpResponse, charset: Charset): String = response.bodyAsText(charset)

    fun I(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject
}

object Utf8 {
    val a: Charset = Charsets.UTF_8
}

object StatusCheck {
    fun L(status: HttpStatusCode): Boolean = status.isSuccess()
}

object RequestMethods {
    val b: HttpMethod = HttpMethod.Get
}

/** A Duration given as its raw long (gd5.M) in whole milliseconds (the stdlib's own accessor). */
object DurationMillis {
    private val inWholeMilliseconds =
        Duration::class.java.getMethod("getInWholeMilliseconds-impl", Long::class.javaPrimitiveType)

    fun d(rawDuration: Long): Long = inWholeMilliseconds.invoke(null, rawDuration) as Long
}

fun HttpResponse.e(): HttpStatusCode = status

fun HttpRequestBuilder.b(method: HttpMethod) {
    this.method = method
}

suspend fun HttpStatement.T(): HttpResponse = execute()

/**
 * The statuses SubscriptionService tells apart (the files keep only their obfuscated names): l, n and
 * o are refusals whose message is shown (400, 403, 422; n, 403, also ends the session's stored
 * subscription), q is a checkout the server refuses as already done (409).
 */
object SubscriptionStatuses {
    val l: HttpStatusCode = HttpStatusCode.BadRequest
    val n: HttpStatusCode = HttpStatusCode.Forbidden
    val o: HttpStatusCode = HttpStatusCode.UnprocessableEntity
    val q: HttpStatusCode = HttpStatusCode.Conflict
}

/**
 * Runs FetchBlock2 kind 13, the subscription fetch's request block: its body is not in the files; the
 * caller reads the response of its request (arg), sent on the service's client (target).
 */
object RequestRunner {
    suspend fun H(block: FetchBlock2): HttpResponse =
        (block.target as SubscriptionService).send(block.arg as HttpRequestBuilder)
}

// --- the backend requests ---

fun ApiService.newRequest(url: String): HttpRequestBuilder = buildRequest(url)

/** A JSON body, sent with POST. */
fun setJsonBody(request: HttpRequestBuilder, body: String) {
    request.method = HttpMethod.Post
    request.setBody(body.toRequestBody())
}

fun apiException(response: HttpResponse, body: String): ApiException2 = response.toApiException(body)

/** The server's message is the response text. */
fun errorMessage(body: String): String = body

fun jsonString(json: JsonObject, key: String): String? = json[key]?.jsonPrimitive?.contentOrNull

/** The backend's subscription JSON; its keys are not in the files, they are the state's field names. */
fun parseSubscriptionState(json: JsonObject): SubscriptionState = SubscriptionState(
    json["active"]?.jsonPrimitive?.booleanOrNull ?: false,
    jsonString(json, "plan"),
    json["autoRenew"]?.jsonPrimitive?.booleanOrNull ?: false,
    (json["details"] as? JsonObject)?.let { parseSubscriptionDetails(it) },
)

/** SubscriptionDetails has no fields in the files. */
fun parseSubscriptionDetails(json: JsonObject): SubscriptionDetails = SubscriptionDetails()

// --- the stored subscription (SettingsStore) ---

val SettingsStore.preferences: SettingsStore.Store get() = store

fun SettingsStore.isOlderThan(maxAgeMillis: Long, key: Preferences.Key<Long>): Boolean = isOutdated(maxAgeMillis, key)

val SettingsStore.Companion.FETCHED_AT_KEY: Preferences.Key<Long> get() = SubscriptionKeys.FETCHED_AT
val SettingsStore.Companion.SUBSCRIPTION_JSON_KEY: Preferences.Key<String> get() = SubscriptionKeys.JSON
val SettingsStore.Companion.ACTIVE_KEY: Preferences.Key<Boolean> get() = SubscriptionKeys.ACTIVE
val SettingsStore.Companion.PLAN_KEY: Preferences.Key<String> get() = SubscriptionKeys.PLAN
val SettingsStore.Companion.AUTO_RENEW_KEY: Preferences.Key<Boolean> get() = SubscriptionKeys.AUTO_RENEW

/** The keys of the stored subscription (their names are not in the files). */
object SubscriptionKeys {
    val FETCHED_AT = longPreferencesKey("subscription_fetched_at")
    val JSON = stringPreferencesKey("subscription_json")
    val ACTIVE = booleanPreferencesKey("subscription_active")
    val PLAN = stringPreferencesKey("subscription_plan")
    val AUTO_RENEW = booleanPreferencesKey("subscription_auto_renew")
}

/** Stores a fetched subscription: its flags and plan, its JSON text and the time it was fetched. */
class StoreSubscription(val state: SubscriptionState, val text: String, val kind: Byte) : (SettingsStore.Editor) -> Unit {
    override fun invoke(editor: SettingsStore.Editor) {
        editor[SubscriptionKeys.ACTIVE] = state.active
        editor[SubscriptionKeys.PLAN] = state.plan
        editor[SubscriptionKeys.AUTO_RENEW] = state.autoRenew
        editor[SubscriptionKeys.JSON] = text
        editor[SubscriptionKeys.FETCHED_AT] = System.currentTimeMillis()
    }
}

/** Drops the stored subscription (the server rejected the session). */
class ClearSubscription(val kind: Byte) : (SettingsStore.Editor) -> Unit {
    override fun invoke(editor: SettingsStore.Editor) {
        editor[SubscriptionKeys.ACTIVE] = null
        editor[SubscriptionKeys.PLAN] = null
        editor[SubscriptionKeys.AUTO_RENEW] = null
        editor[SubscriptionKeys.JSON] = null
        editor[SubscriptionKeys.FETCHED_AT] = null
    }
}

// --- refreshSubscription's results and the calls' errors ---

class FreshSubscription(val state: SubscriptionState)

class CachedSubscription(val state: SubscriptionState)

object SubscriptionUnavailable

object SubscriptionUnauthorized

class LoginException(message: String?) : ApiException2(message)

/** A cancel/resume refused with the session status (it does not drop the stored subscription). */
class MultiplePlaceholders : ApiException2()

/** A checkout the server refuses as already done. */
class SubscriptionConflict : ApiException2()
