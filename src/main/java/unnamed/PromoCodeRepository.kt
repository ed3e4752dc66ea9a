/*
 * Redeems a promo code over HTTP and wraps the outcome in a Result. The code is normalized and
 * sent as a one-field JSON body to the redeem endpoint. A successful response is parsed into a
 * PromoRedeemResult. Failing statuses and other throwables become a failed Result, while
 * cancellation and interruption are rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

// ad2:
import unnamed.promo.*
import unnamed.promo.ApiCall
import unnamed.promo.BuilderUtil
import unnamed.promo.ErrorCode
import unnamed.promo.JsonPrimitives
import unnamed.promo.ParseResult
import unnamed.promo.Reflection
import unnamed.promo.status

class PromoCodeRepository(
    private val apiClient: ApiHttpClient,
    private val httpClient: ApiService,
    providerConfigs: ProviderConfigs,
) : PromoCodeService {
    private val endpointUrl = BuilderUtil.joinUrl(ProviderConfigs.baseUrl, "/promo-codes")
    @Suppress("TooGenericExceptionCaught")
    suspend fun redeem(code: String): Result<PromoRedeemResult> = try {
        // For example, " ab12 " becomes "AB12", and whitespace-only input becomes empty.
        val normalized = code.trim().uppercase()
        // This is caught below, so empty input yields a failed Result carrying ErrorCode.EMPTY
        // before any request is made.
        if (normalized.isEmpty()) throw ApiException(ErrorCode.EMPTY)

        val fields = LinkedHashMap<String, JsonNode>()
        fields["code"] = JsonPrimitives.of(normalized)
        val requestJson = JsonObjectValue(fields).toString()

        val request = ApiCall.prepareRequest(httpClient, "$endpointUrl/redeem")
        ResponseSupport.setBody(request, requestJson)
        val response = ParseResult(request, apiClient).execute()
        val body = Reflection.bodyText(response, BodyDecoding.DEFAULT)

        if (!StatusChecks.isSuccess(response.status())) {
            val status = response.status()
            // Only the two known statuses have an error code read from the body. Any other failing
            // status becomes an unexpected-response error.
            throw if (status != StatusCodes.knownErrorStatus && status != StatusCodes.knownRejectStatus) {
                ResponseSupport.unexpectedResponse(response, body)
            } else {
                ApiException(ResponseSupport.errorCodeFrom(body))
            }
        }
        Result.success(RedeemResults.from(Reflection.parseBody(body)))
    } catch (cancellation: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of turning into a failed
        // Result.
        throw cancellation
    } catch (e: Throwable) {
        // Interruption is rethrown for the same reason, so it is not reported as an ordinary
        // failure.
        if (e is InterruptedException) throw e
        Result.failure(e)
    }
}
