/*
 * One receipt line item, by default one unit at the default amount; vatCode serializes as
 * vat_code.
 */
package com.prinonor.core.services.billing.model

import com.google.gson.annotations.SerializedName

data class YooKassaProduct(
    val description: String = "Подписка на приложение", val quantity: Int = 1,
    val amount: YooKassaAmount = YooKassaAmount(), @SerializedName("vat_code") private val vatCode: Int = 1
)
