/*
 * Payment amount for a request: a decimal string plus a currency code.
 */
package com.prinonor.core.services.billing.model

data class YooKassaAmount(
    val value: String = "149.00", val currency: String = "RUB"
)
