/*
 * Top-level payment request body that nests the amount, confirmation, metadata and receipt models.
 */
package com.prinonor.core.services.billing.model

data class YooKassaRequestBody(
    val amount: YooKassaAmount, val capture: Boolean,
    val confirmation: YooKassaConfirmation,
    val description: String, val metadata: Map<*, *>, val receipt: YooKassaReceipt
) {
    /**
     * Uses the default amount and confirmation and sets capture to true, so callers supply only
     * description, metadata and receipt.
     */
    constructor(description: String, metadata: Map<*, *>, receipt: YooKassaReceipt) : this(
        YooKassaAmount(), true, YooKassaConfirmation(), description, metadata, receipt
    )
}
