/*
 * Manages a subscription over HTTP, keeping the latest SubscriptionState in a StateFlow and a copy
 * in settings preferences. fetchSubscription is the core: it sends the request and checks the
 * status with mm1.L. On success it parses the body, stores the state and raw text, and publishes
 * the state. On failure it maps the status to an exception and clears the stored data for
 * unauthorized or PlaceholderMessage errors. refreshSubscription wraps that fetch and falls back
 * to stored data no older than 24 hours. cancel and resume send an empty JSON object and merge the
 * returned details into the current state, while startCheckout returns a confirmation URL.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.CancellationException

// ad2:
import unnamed.SubscriptionApi as SubscriptionRepository
import unnamed.subscription.SubscriptionState
import io.ktor.client.HttpClient as nn3
import io.ktor.client.statement.HttpStatement as o32
import kotlin.time.DurationUnit as ag2
import unnamed.HttpResponse as qp3
import unnamed.subscription.ClearSubscription as ProgressBarSection
import unnamed.subscription.DurationMillis as wf2
import unnamed.subscription.RequestMethods as qo3
import unnamed.subscription.RequestRunner as gua
import unnamed.subscription.ResponseText as yf1
import unnamed.subscription.StatusCheck as mm1
import unnamed.subscription.StoreSubscription as ErrorLog
import unnamed.subscription.SubscriptionConflict as SuspendLambda2
import unnamed.subscription.SubscriptionStatuses as kq3
import unnamed.subscription.Utf8 as n01
import unnamed.subscription.ACTIVE_KEY
import unnamed.subscription.AUTO_RENEW_KEY
import unnamed.subscription.CachedSubscription
import unnamed.subscription.FETCHED_AT_KEY
import unnamed.subscription.FreshSubscription
import unnamed.subscription.LoginException
import unnamed.subscription.MultiplePlaceholders
import unnamed.subscription.PLAN_KEY
import unnamed.subscription.SUBSCRIPTION_JSON_KEY
import unnamed.subscription.SubscriptionUnauthorized
import unnamed.subscription.SubscriptionUnavailable
import unnamed.subscription.T
import unnamed.subscription.apiException
import unnamed.subscription.b
import unnamed.subscription.e
import unnamed.subscription.errorMessage
import unnamed.subscription.isOlderThan
import unnamed.subscription.jsonString
import unnamed.subscription.newRequest
import unnamed.subscription.parseSubscriptionDetails
import unnamed.subscription.parseSubscriptionState
import unnamed.subscription.preferences
import unnamed.subscription.setJsonBody

class SubscriptionService(
    private val httpClient: nn3,
    private val settingsStore: SettingsStore,
    private val requestSender: ApiService,
    providerConfigs: ProviderConfigs
) : SubscriptionRepository {
    /**
     * Every endpoint extends this path; for example, cancel uses subscriptionPath + "/cancel".
     */
    private val subscriptionPath = ProviderConfigs.baseUrl + "/subscription"

    /**
     * Stays null until fetchSubscription succeeds.
     */
    private val _subscriptionStateFlow = MutableStateFlow<SubscriptionState?>(null)
    override val subscriptionStateFlow: StateFlow<SubscriptionState?> = _subscriptionStateFlow.asStateFlow()

    override suspend fun cancelSubscription(): Result<SubscriptionDetails> {
        return postAndUpdateState("$subscriptionPath/cancel")
    }

    /**
     * Returns one of four results: FreshSubscription, CachedSubscription, SubscriptionUnavailable
     * or SubscriptionUnauthorized.
     */
    override suspend fun refreshSubscription(): Any {
        val result = fetchSubscription(false)
        val error = result.exceptionOrNull()
        if (error == null) {
            return FreshSubscription(result.getOrThrow())
        }
        error.printStackTrace()
        // Unauthorized and PlaceholderMessage errors skip the cache, since fetchSubscription has
        // just cleared the stored subscription for those errors.
        if (error !is UnauthorizedException && error !is PlaceholderMessage) {
            var cached: SubscriptionState? = null
            // The maximum age is built from 24 hours.
            val maxAge = wf2.d(gd5.M(24, ag2.HOURS))
            val preferences = settingsStore.preferences
            // Fall back to the stored subscription unless it is older than the allowed age
            if (!settingsStore.isOlderThan(maxAge, SettingsStore.FETCHED_AT_KEY)) {
                val json = preferences.get(SettingsStore.SUBSCRIPTION_JSON_KEY) as String?
                var parsed: Result<SubscriptionState>? = null
                if (json != null) {
                    parsed = try {
                        Result.success(parseSubscriptionState(yf1.I(json)))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // A catch of Throwable would also swallow interruption, so
                        // InterruptedException is rethrown here, just as CancellationException is
                        // above so that coroutine cancellation still propagates.
                        if (e is InterruptedException) throw e
                        Result.failure(e)
                    }
                    parsed.exceptionOrNull()?.printStackTrace()
                }
                cached = parsed?.getOrNull() ?: SubscriptionState(
                    preferences.get(SettingsStore.ACTIVE_KEY) as Boolean? ?: false,
                    preferences.get(SettingsStore.PLAN_KEY) as String?,
                    preferences.get(SettingsStore.AUTO_RENEW_KEY) as Boolean? ?: false,
                    null
                )
            }
            // cached is null only when the stored data is older than 24 hours.
            return if (cached != null) CachedSubscription(cached) else SubscriptionUnavailable
        }
        return SubscriptionUnauthorized
    }

    override suspend fun startCheckout(plan: PricingPlan, email: String?): Result<String?> {
        try {
            // The body is {"email": ...} when an email is given and an empty JSON object
            // otherwise.
            val body = if (email != null) {
                buildJsonObject { put("email", email) }.toString()
            } else "{}"
            // Each PricingPlan maps to its own path under subscriptionPath.
            val path = when (plan) {
                PricingPlan.CHECKOUT -> "/checkout"
                PricingPlan.SUBSCRIBE -> "/subscribe"
                PricingPlan.PAYMENT_METHOD -> "/payment-method"
            }
            val request = requestSender.newRequest(subscriptionPath + path)
            setJsonBody(request, body)
            val response = o32(request, httpClient).T()
            val text = yf1.m(response, n01.a)
            if (!mm1.L(response.e())) {
                val status = response.e()
                // Statuses kq3.l, kq3.n and kq3.o become a LoginException carrying the server's
                // error message, kq3.q becomes SuspendLambda2, and any other failing status
                // becomes apiException.
                throw if (status != kq3.l && status != kq3.n && status != kq3.o) {
                    if (status == kq3.q) SuspendLambda2() else apiException(response, text)
                } else {
                    LoginException(errorMessage(text))
                }
            }
            // The value returned is the response's "confirmation_url" field, and the result type
            // allows it to be null.
            return Result.success(jsonString(yf1.I(text), "confirmation_url"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is InterruptedException) throw e
            return Result.failure(e)
        }
    }

    override suspend fun fetchSubscription(register: Boolean): Result<SubscriptionState> {
        try {
            // With register set, the query string register=true is appended to the same path.
            val url = if (register) {
                "$subscriptionPath?register=true"
            } else {
                subscriptionPath
            }
            val request = requestSender.newRequest(url)
            request.b(qo3.b)
            // gua.H runs FetchBlock2 of kind 13 on this service and request to obtain the
            // response.
            val response: qp3 = gua.H(FetchBlock2(this, request, null, 13.toByte()))
            val text = yf1.m(response, n01.a)
            if (mm1.L(response.e())) {
                val state = parseSubscriptionState(yf1.I(text))
                // The preference edit receives both the parsed state and the raw response text, so
                // the stored copy matches what is then published.
                settingsStore.preferences.edit(ErrorLog(state, text, 11.toByte()))
                _subscriptionStateFlow.value = state
                return Result.success(state)
            }
            val exception: ApiException2
            // Status kq3.n maps to PlaceholderMessage here, while postAndUpdateState maps the same
            // status to MultiplePlaceholders.
            if (response.e() == kq3.n) {
                exception = PlaceholderMessage()
            } else {
                exception = apiException(response, text)
            }
            // Drop the stored subscription once the server rejects the session
            if (exception is UnauthorizedException || exception is PlaceholderMessage) {
                settingsStore.preferences.edit(ProgressBarSection(15.toByte()))
            }
            // The throw is caught just below and returned as Result.failure, so callers get a
            // Result for every error except cancellation and interruption.
            throw exception
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is InterruptedException) throw e
            return Result.failure(e)
        }
    }

    /**
     * Shared by cancel and resume: it sends an empty JSON object to the given path and returns the
     * parsed details.
     */
    suspend fun postAndUpdateState(path: String): Result<SubscriptionDetails> {
        try {
            val request = requestSender.newRequest(path)
            setJsonBody(request, "{}")
            val response = o32(request, httpClient).T()
            val text = yf1.m(response, n01.a)
            if (!mm1.L(response.e())) {
                throw if (response.e() == kq3.n) MultiplePlaceholders() else apiException(response, text)
            }
            val details = parseSubscriptionDetails(yf1.I(text))
            // Keep the current flags and replace only the details
            _subscriptionStateFlow.update { current ->
                if (current != null) {
                    SubscriptionState(current.active, current.plan, current.autoRenew, details)
                } else {
                    null
                }
            }
            return Result.success(details)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is InterruptedException) throw e
            return Result.failure(e)
        }
    }

    // ad2: FetchBlock2 kind 13 (its body is not in the files) sends the fetch's request on this client.
    internal suspend fun send(request: io.ktor.client.request.HttpRequestBuilder): qp3 = o32(request, httpClient).T()

    /**
     * Same flow as cancelSubscription, sent to the /resume path.
     */
    override suspend fun resumeSubscription(): Result<SubscriptionDetails> {
        return postAndUpdateState("$subscriptionPath/resume")
    }
}
