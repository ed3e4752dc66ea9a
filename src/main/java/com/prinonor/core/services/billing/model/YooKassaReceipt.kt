/*
 * Receipt pairing a caller-supplied customer map with, by default, one default product line.
 */
package com.prinonor.core.services.billing.model

data class YooKassaReceipt(
    val customer: Map<*, *>, val items: List<YooKassaProduct> = listOf(YooKassaProduct())
)
