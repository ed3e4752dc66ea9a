/*
 * Confirmation block; Gson writes the private returnUrl under the JSON key return_url.
 */
package com.prinonor.core.services.billing.model

import com.google.gson.annotations.SerializedName

data class YooKassaConfirmation(
    val type: String = "redirect",
    @SerializedName("return_url") private val returnUrl: String = "prinonor://payment"
)
