/*
 * Loads and updates the current user's profile at the "/users/me" endpoint and publishes the
 * latest user through a StateFlow. The raw JSON and a timestamp are cached in authStore's
 * preferences store. fetchUser sends a GET and updatePreferences sends a PATCH; both hold one
 * mutex and pass the response to parseUser. parseUser either throws an API exception, clearing the
 * cache first on an UnauthorizedException, or caches and publishes the user. Failures other than
 * cancellation and interruption come back as a failed Result.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.setBody
import unnamed.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class UserRepository(
    val client: HttpClient,
    val authStore: AdultProfileCache,
    val api: ApiService,
    config: ProviderConfigs
) {
    val usersMePath = ProviderConfigs.baseUrl + "/users/me"

    val userState = MutableStateFlow<User?>(null)
    /**
     * Collectors see this read-only view, and it stays null until a successful parse.
     */
    val userFlow: StateFlow<User?> = userState.asStateFlow()

    /**
     * Makes fetchUser and updatePreferences run one at a time; reset and parseUser do not take it
     * themselves.
     */
    val mutex = Mutex()

    // Drops the cached profile and forgets the current user.
    fun reset() {
        val store = authStore.store
        // The update lambda calls checkNotNull on the state, which throws IllegalStateException
        // while the state is null, so ensureLoaded runs first.
        store.ensureLoaded()
        store.state.update {
            checkNotNull(it).toMutablePreferences().apply {
                remove(AdultProfileCache.profileJsonKey)
                remove(AdultProfileCache.cachedAtKey)
            }.toPreferences()
        }
        // reset is not a suspend function, so listeners are signalled with the non-suspending
        // tryEmit.
        store.changes.tryEmit(Unit)
        userState.value = null
    }

    suspend fun fetchUser(): Result<User> {
        return mutex.withLock {
            try {
                val builder = api.buildRequest(usersMePath)
                builder.method = HttpMethod.Get

                val response = runRequest { HttpStatement(builder, client).execute() }
                val body = response.bodyAsText(Charsets.UTF_8)
                Result.success(parseUser(response, body))
            } catch (e: Throwable) {
                // Cancellation and interruption are propagated, other errors become a failed result.
                if (e is CancellationException) throw e
                if (e is InterruptedException) throw e
                Result.failure(e)
            }
        }
    }

    /**
     * A non-success status becomes an exception. On success the raw body is stored with the
     * current time in milliseconds, and only after that is the mapped user published.
     */
    fun parseUser(response: HttpResponse, body: String): User {
        if (!response.status.isSuccess()) {
            val exception = response.toApiException(body)
            if (exception is UnauthorizedException) {
                reset()
            }
            throw exception
        }

        val user = UserMapper.map(body.parseJsonObject())

        authStore.store.updateData {
            it.toMutablePreferences().apply {
                this[AdultProfileCache.profileJsonKey] = body
                this[AdultProfileCache.cachedAtKey] = System.currentTimeMillis()
            }.toPreferences()
        }

        userState.value = user
        return user
    }

    suspend fun updatePreferences(
        isAdult: Boolean?,
        isHentaiAllowed: Boolean?,
        isYaoiAllowed: Boolean?
    ): Result<User> {
        return mutex.withLock {
            try {
                // Fields left null are omitted. For example, isAdult=true, isHentaiAllowed=null
                // and isYaoiAllowed=false give
                // {"is_adult":true,"preferences":{"is_yaoi_allowed":false}}, and all three null
                // give {}.
                val preferences = buildJsonObject {
                    isHentaiAllowed?.let { put("is_hentai_allowed", it) }
                    isYaoiAllowed?.let { put("is_yaoi_allowed", it) }
                }

                val jsonBody = buildJsonObject {
                    isAdult?.let { put("is_adult", it) }
                    if (preferences.isNotEmpty()) {
                        put("preferences", preferences)
                    }
                }.toString()

                val builder = api.buildRequest(usersMePath)
                builder.method = HttpMethod.Patch
                builder.setBody(jsonBody.toRequestBody())

                val response = HttpStatement(builder, client).execute()
                val body = response.bodyAsText(Charsets.UTF_8)
                Result.success(parseUser(response, body))
            } catch (e: Throwable) {
                // Cancellation and interruption propagate, the same as in fetchUser.
                if (e is CancellationException) throw e
                if (e is InterruptedException) throw e
                Result.failure(e)
            }
        }
    }
}
