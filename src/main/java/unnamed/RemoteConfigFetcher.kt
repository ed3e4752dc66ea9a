/*
 * Fetches a remote JSON configuration over HTTP and reconciles it into the DomainResolver's stored
 * per-source domain configs, social links and adult-content flag. fetchWithTimeout caps one fetch
 * at three seconds, while refreshIfStale allows at most one successful fetch per thirty seconds
 * under a mutex and swallows non-cancellation failures. The stored ETag is sent as If-None-Match,
 * so an unchanged config returns early, and each applied fetch increments the count exposed
 * through pendingCountFlow.
 */
package unnamed

import unnamed.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.seconds

class RemoteConfigFetcher(
    private val httpClient: HttpClient,
    private val configStore: DomainResolver,
    @Suppress("UNUSED_PARAMETER") config: ProviderConfigs
) : PageState {
    companion object {
        private val FETCH_TIMEOUT = 3.seconds
        private val THROTTLE_INTERVAL = 30.seconds
    }

    private val endpoint = ProviderConfigs.baseUrl + "/remote-config"
    private val loading = MutableStateFlow(false)
    private val pendingCount = MutableStateFlow(0)

    override val pendingCountFlow: StateFlow<Int> = pendingCount.asStateFlow()

    private val fetchMutex = Mutex()

    /**
     * Volatile because refreshIfStale reads it outside the mutex; starting at 0 makes the first
     * call always fetch.
     */
    @Volatile
    private var lastFetchTime = 0L

    suspend fun fetchWithTimeout() {
        withTimeout(FETCH_TIMEOUT) {
            fetchAndStoreConfig()
        }
    }

    suspend fun refreshIfStale() {
        // With lastFetchTime at 100000 ms and now at 125000 ms, the gap of 25000 is under 30000,
        // so the call returns without locking.
        if (Clock.System.now().toEpochMilliseconds() - lastFetchTime < THROTTLE_INTERVAL.inWholeMilliseconds) {
            return
        }
        fetchMutex.withLock {
            // Another caller may have refreshed while this one waited for the lock.
            if (Clock.System.now().toEpochMilliseconds() - lastFetchTime < THROTTLE_INTERVAL.inWholeMilliseconds) {
                return
            }
            try {
                fetchAndStoreConfig()
                lastFetchTime = Clock.System.now().toEpochMilliseconds()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // InterruptedException still propagates; other errors are printed and leave
                // lastFetchTime unchanged, so the next call retries without waiting.
                if (t is InterruptedException) throw t
                t.printStackTrace()
            } finally {
                loading.value = true
            }
        }
    }

    suspend fun fetchAndStoreConfig() {
        val response = httpClient.get(endpoint) {
            // Sent only when an earlier fetch stored an ETag.
            configStore.remoteConfigEtag?.let { header(HttpHeaders.IfNoneMatch, it) }
        }
        // A 304 or any non-2xx status returns before anything is stored, keeping the previous ETag
        // and version.
        if (response.status == HttpStatusCode.NotModified || !response.status.isSuccess()) {
            return
        }
        val body = response.bodyAsText()
        val json = body.parseJsonObject()
        // A missing version is stored as -1.
        val version = json.getLongOr("version", -1)
        // Entries without an id are skipped, and a missing array yields an empty list, which makes
        // the loop below drop every stored override.
        val sources = json.getOptionalArray("sources")?.getObjectList()?.mapNotNull { source ->
            val id = source.getStringOrNull("id") ?: return@mapNotNull null
            SourceEntry(
                id = id,
                config = DomainConfig(
                    parseDomain = source.getStringOrNull("parse_domain"),
                    mainDomain = source.getStringOrNull("main_domain"),
                    authDomain = source.getStringOrNull("auth_domain"),
                    enabled = source.getBooleanOr("enabled", true),
                )
            )
        } ?: emptyList()
        // A social link needs both id and url or it is skipped.
        val socials = json.getOptionalArray("socials")?.getObjectList()?.mapNotNull { s ->
            val id = s.getStringOrNull("id") ?: return@mapNotNull null
            val url = s.getStringOrNull("url") ?: return@mapNotNull null
            SocialLink(id, url)
        } ?: emptyList()
        // getBooleanOr with a false default sets each flag, and LinkedHashMap keeps the server's
        // key order.
        val adultContent = json.getOptionalObject("adult_content")?.let { obj ->
            val result = LinkedHashMap<String, Boolean>()
            for (key in obj.keys) {
                result[key] = obj.getBooleanOr(key, false)
            }
            result
        } ?: emptyMap()

        // With duplicate ids, associateBy keeps the last entry.
        val sourceById = sources.associateBy { it.id }

        // Only ids in ConfigDefaults.SOURCES are reconciled; server sources outside that list are
        // ignored.
        for ((id) in ConfigDefaults.SOURCES) {
            val fresh = sourceById[id]
            if (fresh == null) {
                // The server no longer lists this source: drop its stored override.
                val key = PreferenceKey("${id}_config")
                if (configStore.store.get().values.containsKey(key)) {
                    val store = configStore.store
                    store.get()
                    store.state.update { current ->
                        val edited = checkNotNull(current).toMutablePreferences()
                        edited.remove(key)
                        edited.toPreferences()
                    }
                    // Subscribers are notified of the edit, and the cached configs are cleared
                    // after it.
                    store.changes.tryEmit(Unit)
                    configStore.configCache = null
                }
                continue
            }
            val current = configStore.domainConfigs()[id]
            // Writes only when the stored config differs, so an unchanged source causes no store
            // update.
            if (current != fresh.config) {
                configStore.store.update(SetConfigAction(id, fresh.config))
                configStore.configCache = null
            }
        }

        configStore.socials = Json.encodeToString(ListSerializer(SocialLink.serializer()), socials)
        // True only when the map holds true for the current provider's id; a missing key gives
        // false.
        configStore.isAdultContentEnabled = adultContent[ProviderConfigs.PROVIDER.id] == true
        pendingCount.update { it + 1 }
        // Stored near the end, after the config is applied; an absent header stores null, so the
        // next request sends no If-None-Match.
        configStore.remoteConfigEtag = response.headers[HttpHeaders.ETag]
        configStore.remoteConfigVersion = version
    }
}
