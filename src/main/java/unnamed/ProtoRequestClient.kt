/*
 * Posts protobuf request bodies with a name header through the HTTP client. sendProtoRequest
 * reduces the reply to a status check, while sendProtoRequestChecked parses the body and turns
 * failures into ErrorCause.
 */
package unnamed

class ProtoRequestClient(
    private val config: ClientConfig,
    private val httpClient: ErrorFactory,
) {

    suspend fun sendProtoRequest(request: ProtoRequest): Boolean {
        // The header uses the first non-empty item name. If no item has one, it becomes an empty
        // string.
        val name = request.items.firstOrNull { it.info.name.isNotEmpty() }?.info?.name.orEmpty()
        val response = httpClient.request(
            url = config.url,
            method = "POST",
            body = request.bytes(),
            headers = buildMap {
                put("Content-Type", "application/x-protobuffer")
                putAll(mapOf("XGRCK" to name))
            }
        )
        // Only status 200 counts as success, so any other code returns false.
        return (response.status.code() == 200)
    }

    @Throws(ErrorCause::class)
    suspend fun sendProtoRequestChecked(request: ResultHolder): ProtoResponse {
        try {
            return httpClient.request(
                url = config.checkedUrl,
                method = "POST",
                body = request.bytes(),
                headers = buildMap {
                    put("Content-Type", "application/x-protobuffer")
                    putAll(mapOf("XGRCK" to request.name))
                }
            ).parse(ProtoResponse.getDefaultInstance())
        } catch (e: ErrorCause) {
            // ErrorCause is rethrown as is so the generic handler below does not wrap it again.
            throw e
        } catch (e: Exception) {
            // Any other exception, parse errors included, becomes a NETWORK REQUEST_FAILED error
            // that keeps only the original message.
            throw ErrorCause(ErrorDomain.NETWORK, ErrorCode.REQUEST_FAILED, e.message, null)
        }
    }
}
